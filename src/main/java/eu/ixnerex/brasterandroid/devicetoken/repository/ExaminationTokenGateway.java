/*
 * Adapts the examination storage and the two token stores to the device-side interfaces, so device
 * code can fetch tokens, record consumed ones, and save or read connection data and input
 * messages. Each method forwards to one or two collaborators and keeps no data of its own, so
 * reads reflect whatever the repositories hold at call time.
 */
package eu.ixnerex.brasterandroid.devicetoken.repository;

import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.devicetoken.store.DeviceTokenRepository;
import eu.ixnerex.brasterandroid.lasttoken.LastTokenGateway;
import eu.ixnerex.device.DeviceControllerApi;
import eu.ixnerex.device.NotificationSink;
import eu.ixnerex.device.TokenProvider;
import eu.ixnerex.wifi.ConnectionData;
import eu.ixnerex.camera.spec.InputMessage;

import io.reactivex.Maybe;

public final class ExaminationTokenGateway
  implements DeviceControllerApi, TokenProvider, NotificationSink
{
  /**
   * Receives input messages, used token indices and connection data; the connection data stored
   * here is what getConnectionData reads back.
   */
  private final ExaminationIngredientsRepository ingredientsRepository;
  private final DeviceTokenRepository deviceTokenRepository;
  private final LastTokenGateway lastDeviceTokenRepository;
  
  @Override
  public Maybe<String> getToken(int index, String deviceSsid)
  {
    // Passes through unchanged; a missing index or ssid is an empty result.
    return this.deviceTokenRepository.getToken(index, deviceSsid);
  }
  
  @Override
  public void store(InputMessage inputMessage)
  {
    this.ingredientsRepository.storeInputMessage(inputMessage);
  }
  
  // Stores the used index and remembers the previous one as the last token of the device
  @Override
  public void onTokenUsed(int index, String deviceSsid)
  {
    this.ingredientsRepository.storeUsedTokenIndex(index);
    // An index of 5 stores 4 as the last token, and an index of 0 stores -1. The used index is
    // written first, then the last-token entry.
    this.lastDeviceTokenRepository.storeLastToken(index - 1, deviceSsid);
  }
  
  @Override
  public void setConnectionData(ConnectionData connectionData)
  {
    this.ingredientsRepository.storeConnectionData(connectionData);
  }
  
  @Override
  public ConnectionData getConnectionData()
  {
    return this.ingredientsRepository.readConnectionData();
  }
  
  public ExaminationTokenGateway(ExaminationIngredientsRepository examinationIngredientsRepository, DeviceTokenRepository deviceTokenRepository, LastTokenGateway lastDeviceTokenRepostiory)
  {
    this.ingredientsRepository = examinationIngredientsRepository;
    this.deviceTokenRepository = deviceTokenRepository;
    this.lastDeviceTokenRepository = lastDeviceTokenRepostiory;
  }
}
