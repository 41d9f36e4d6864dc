/*
 * Requery entity holding one device's token map, identified by the device SSID. The static block
 * builds the metamodel. Each attribute gets one Property pair that reads and writes the raw field
 * and a second pair that tracks its PropertyState. The type registers a factory and a proxy
 * provider. The setters and getTokens go through the EntityProxy so the store can track loading
 * and changes, and the raw fields are touched only by the Property callbacks. DeviceTokenHolder is
 * the type's base type, which is why queries select DeviceTokenHolder.class.
 */
package eu.ixnerex.brasterandroid.devicetoken.store;

import io.requery.Persistable;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

public class DeviceTokenDto implements DeviceTokenHolder, Persistable
{
  public static final QueryAttribute<DeviceTokenDto, DeviceTokensData> TOKENS;
  /**
   * Typed attribute used in queries, for example DEVICE_SSID.eq(ssid) in the repository lookup.
   */
  public static final StringAttribute<DeviceTokenDto, String> DEVICE_SSID;
  public static final Type<DeviceTokenDto> TYPE;
  private PropertyState tokensState;
  private PropertyState deviceSsidState;
  private DeviceTokensData tokens;
  private String deviceSsid;
  /**
   * This initializer runs for each instance after the static block, so TYPE is already built when
   * the proxy is created. It is transient, so Java serialization skips it.
   */
  private final transient EntityProxy<DeviceTokenDto> proxy = new EntityProxy<>(this, DeviceTokenDto.TYPE);
  
  static
  {
    AttributeBuilder tokensBuilder = new AttributeBuilder<>("tokens", DeviceTokensData.class);
    tokensBuilder.setProperty(new Property<DeviceTokenDto, DeviceTokensData>()
    {
      @Override
      public DeviceTokensData get(DeviceTokenDto entity)
      {
        return entity.tokens;
      }
      
      @Override
      public void set(DeviceTokenDto entity, DeviceTokensData value)
      {
        entity.tokens = value;
      }
    });
    tokensBuilder.setPropertyName("getTokens");
    tokensBuilder.setPropertyState(new Property<DeviceTokenDto, PropertyState>()
    {
      @Override
      public PropertyState get(DeviceTokenDto entity)
      {
        return entity.tokensState;
      }
      
      @Override
      public void set(DeviceTokenDto entity, PropertyState state)
      {
        entity.tokensState = state;
      }
    });
    tokensBuilder.setGenerated(false);
    tokensBuilder.setReadOnly(false);
    tokensBuilder.setLazy(false);
    // The column may be null; DeviceTokensConverter writes null when the data or its map is null.
    tokensBuilder.setNullable(true);
    tokensBuilder.setUnique(false);
    // The map is stored as a single string in its toString form and parsed back by the converter.
    tokensBuilder.setConverter(new DeviceTokensConverter());
    TOKENS = tokensBuilder.build();
    AttributeBuilder deviceSsidBuilder = new AttributeBuilder<>("deviceSsid", String.class);
    deviceSsidBuilder.setProperty(new Property<DeviceTokenDto, String>()
    {
      @Override
      public String get(DeviceTokenDto entity)
      {
        return entity.deviceSsid;
      }
      
      @Override
      public void set(DeviceTokenDto entity, String value)
      {
        entity.deviceSsid = value;
      }
    });
    deviceSsidBuilder.setPropertyName("getDeviceSsid");
    deviceSsidBuilder.setPropertyState(new Property<DeviceTokenDto, PropertyState>()
    {
      @Override
      public PropertyState get(DeviceTokenDto entity)
      {
        return entity.deviceSsidState;
      }
      
      @Override
      public void set(DeviceTokenDto entity, PropertyState state)
      {
        entity.deviceSsidState = state;
      }
    });
    deviceSsidBuilder.setGenerated(false);
    deviceSsidBuilder.setReadOnly(false);
    deviceSsidBuilder.setLazy(false);
    // Every row needs an SSID; the mapper in DeviceTokenHolder always sets one with the BRA-
    // prefix.
    deviceSsidBuilder.setNullable(false);
    deviceSsidBuilder.setUnique(false);
    DEVICE_SSID = deviceSsidBuilder.buildString();
    TypeBuilder typeBuilder = new TypeBuilder<>(DeviceTokenDto.class, "DeviceTokenDTO");
    typeBuilder.setBaseType(DeviceTokenHolder.class);
    typeBuilder.setCacheable(true);
    typeBuilder.setImmutable(false);
    typeBuilder.setReadOnly(false);
    typeBuilder.setStateless(false);
    typeBuilder.setView(false);
    typeBuilder.setFactory(new Supplier<DeviceTokenDto>()
    {
      @Override
      public DeviceTokenDto get()
      {
        return new DeviceTokenDto();
      }
    });
    typeBuilder.setProxyProvider(new Function<DeviceTokenDto, EntityProxy<DeviceTokenDto>>()
    {
      @Override
      public EntityProxy<DeviceTokenDto> apply(DeviceTokenDto entity)
      {
        return entity.proxy;
      }
    });
    typeBuilder.addAttribute(TOKENS);
    typeBuilder.addAttribute(DEVICE_SSID);
    TYPE = typeBuilder.build();
  }
  
  @Override
  public boolean equals(Object other)
  {
    // Equality, hash and text form all delegate to the proxy, so they follow its view of the
    // entity rather than the raw fields.
    return other instanceof DeviceTokenDto && ((DeviceTokenDto) other).proxy.equals(proxy);
  }
  
  @Override
  public int hashCode()
  {
    return proxy.hashCode();
  }
  
  @Override
  public String toString()
  {
    return proxy.toString();
  }
  
  public void setDeviceSsid(String deviceSsid)
  {
    // Writes through the proxy so its PropertyState is updated; this class has no public getter
    // for the SSID.
    proxy.set(DEVICE_SSID, deviceSsid);
  }
  
  @Override
  public DeviceTokensData getTokens()
  {
    return proxy.get(TOKENS);
  }
  
  public void setTokens(DeviceTokensData tokens)
  {
    proxy.set(TOKENS, tokens);
  }
}
