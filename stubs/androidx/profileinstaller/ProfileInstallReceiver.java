// Stand-in for androidx.profileinstaller's receiver, which is served only as an Android archive
// that Maven puts on no class path. It installs no profile; the result code is set with the
// framework's own BroadcastReceiver.setResultCode, which works while an ordered broadcast is
// delivered.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
