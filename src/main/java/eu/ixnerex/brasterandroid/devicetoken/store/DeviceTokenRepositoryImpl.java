/*
 * Requery-backed token repository. saveTokens and invalidateTokens block until the store finishes,
 * while getToken hands back a Maybe built from the query result. Each method catches
 * DatabaseNotOpenException raised inside its try block: the writes log it, and the read returns an
 * empty Maybe instead.
 */
package eu.ixnerex.brasterandroid.devicetoken.store;

import eu.ixnerex.brasterandroid.crypto.DatabaseNotOpenException;
import eu.ixnerex.brasterandroid.model.DeviceTokens;

import io.reactivex.Maybe;
import io.requery.Persistable;
import io.requery.meta.QueryAttribute;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveResult;
import io.requery.reactivex.ReactiveScalar;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class DeviceTokenRepositoryImpl
  implements DeviceTokenRepository
{
  private final ReactiveEntityStore<Persistable> dataStore;
  
  @Override
  public Maybe<String> getToken(int index, String deviceSsid)
  {
    try
    {
      // Selects through DeviceTokenHolder, the base type of DeviceTokenDto, and keeps only the
      // rows whose SSID matches exactly.
      ReactiveResult result = (ReactiveResult) dataStore.select(DeviceTokenHolder.class, new QueryAttribute[0])
              .where(DeviceTokenDto.DEVICE_SSID.eq(deviceSsid))
              .get();
      // A missing row or a missing index both end up as an empty Maybe.
      Maybe tokenMaybe = result.maybe().flatMap(new TokenAtIndexMapper(index));
      return tokenMaybe;
    }
    catch (DatabaseNotOpenException e)
    {
    }
    Maybe emptyMaybe = Maybe.empty();
    return emptyMaybe;
  }
  
  @Override
  public void saveTokens(ArrayList<DeviceTokens> deviceTokensList)
  {
    
    try
    {
      StringBuilder builder = new StringBuilder();
      builder.append("Storing device tokens for devices: ");
      Iterable tokensIterable = (Iterable)deviceTokensList;
      // collectionSizeOrDefault returns the list's own size for a collection, so the list is
      // presized exactly; the 10 applies only to iterables that are not collections.
      Collection obj = new ArrayList(CollectionsKt.collectionSizeOrDefault(tokensIterable, 10));
      Iterator iter = tokensIterable.iterator();
      while (iter.hasNext())
      {
        DeviceTokens deviceTokens = (DeviceTokens)iter.next();
        obj.add(deviceTokens.getDeviceId());
      }
      // For devices 3 and 7 the log reads "Storing device tokens for devices: [3, 7]"; an empty
      // input logs "[]" and then upserts an empty list.
      builder.append(obj);
      Timber.d(builder.toString());
      ReactiveEntityStore<Persistable> result = dataStore;
      tokensIterable = (Iterable)deviceTokensList;
      obj = new ArrayList(CollectionsKt.collectionSizeOrDefault(tokensIterable, 10));
      iter = tokensIterable.iterator();
      while (iter.hasNext())
      {
        DeviceTokens deviceTokens = (DeviceTokens)iter.next();
        DeviceTokenDto dto = DeviceTokenDto.mapper.map(deviceTokens);
        obj.add(dto);
      }
      // blockingGet waits for the upsert, so the tokens are stored by the time this method
      // returns.
      result.upsert(obj).blockingGet();
    }
    catch (DatabaseNotOpenException e)
    {
      Timber.e(e);
    }
  }
  
  @Override
  public void invalidateTokens()
  {
    try
    {
      Timber.d("Invalidate tokens");
      ReactiveScalar result = (ReactiveScalar) dataStore.delete(DeviceTokenHolder.class).get();
      // value() runs the delete of every token row now; the scalar alone does not execute it.
      result.value();
    }
    catch (DatabaseNotOpenException e)
    {
      Timber.e(e);
    }
  }
  
  public DeviceTokenRepositoryImpl(ReactiveEntityStore<Persistable> dataStore)
  {
    this.dataStore = dataStore;
  }
}
