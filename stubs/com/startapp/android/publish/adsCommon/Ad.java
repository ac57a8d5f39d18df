// Stand-in for the StartApp ad SDK's Ad (com.startapp.android.publish.adsCommon): what a load reports on.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
