// Stand-in for DKPlayer's IjkPlayerFactory: the IJK decoder choice (no decoding here).
package xyz.doikki.videoplayer.ijk;

import xyz.doikki.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory {
    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
