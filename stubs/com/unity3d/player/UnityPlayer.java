// Stand-in for Unity's player: the activity Unity plays in.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    /**
     * Only tests set this; in Unity the player assigns its running activity.
     */
    public static Activity currentActivity;
}
