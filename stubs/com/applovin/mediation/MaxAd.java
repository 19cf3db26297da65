/* Stand-in for AppLovin MAX, which no registry serves: called members only. No ad network is reachable here, so every load answers its listener with a load failure on the main looper. */
package com.applovin.mediation;

public interface MaxAd {
}
