/* Stand-in for Meta Audience Network, which no registry serves: called members only. No ad network is reachable here, so every load answers its listener with a load failure on the main looper. */
package com.facebook.ads;

public class RewardData {
    public RewardData(String userId, String currency, int amount) {
    }
}
