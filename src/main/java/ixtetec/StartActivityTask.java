package ixtetec;

import android.content.Intent;

import api.manager.ActivityHost;

public final class StartActivityTask extends BaseTask {

    public final Intent intent;
    public final ActivityHost host;
    public final int requestCode;

    public StartActivityTask(Intent intent, ActivityHost host, int earliestRequestCode) {
        this.intent = intent;
        this.host = host;
        this.requestCode = earliestRequestCode;
    }

    @Override
    public final void execute() {
        // A null intent makes execute do nothing; any result comes back under the given request code.
        if (intent != null) {
            host.startActivityForResult(intent, requestCode);
        }
    }
}
