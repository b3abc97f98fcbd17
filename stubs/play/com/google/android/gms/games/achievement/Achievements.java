// Stand-in for the Play Games achievements: the ids unlocked so far, in memory.
package com.google.android.gms.games.achievement;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashSet;
import java.util.Set;

public class Achievements {
    public final Set<String> unlocked = new HashSet<>();

    public void unlock(GoogleApiClient client, String achievementId) {
        unlocked.add(achievementId);
    }
}
