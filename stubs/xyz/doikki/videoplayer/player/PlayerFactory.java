// Stand-in for DKPlayer's PlayerFactory: names the decoder a VideoView would use; nothing decodes here.
package xyz.doikki.videoplayer.player;

public abstract class PlayerFactory {
}
