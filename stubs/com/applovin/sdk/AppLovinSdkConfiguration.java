/* Stand-in for AppLovin MAX, which no registry serves: called members only. No ad network is reachable here, so initialisation completes on the main looper and every load fails. */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
