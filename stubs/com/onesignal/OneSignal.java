// Stand-in for the OneSignal push SDK (com.onesignal): startInit(..)...init() starts nothing here.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public enum OSInFocusDisplayOption {
        Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        /**
         * Does nothing in this stub, unlike OneSignal's, which starts the SDK.
         */
        public void init() {
        }
    }
}
