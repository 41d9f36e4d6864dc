/*
 * For a current FirmwareUpload state, proposes nothing (null from BaseStatePolicy) and accepts
 * only FirmwareDownload.
 */
package eu.ixnerex.device.state.policy;

import eu.ixnerex.device.DeviceState;

public final class OfflineStatePolicy extends BaseStatePolicy {
    @Override
    public boolean accepts(DeviceState state) {
        return state instanceof DeviceState.FirmwareDownload;
    }
}
