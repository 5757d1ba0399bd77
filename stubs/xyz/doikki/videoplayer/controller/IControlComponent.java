// Stand-in for DKPlayer's IControlComponent: a view inside the controller told of play-state changes.
package xyz.doikki.videoplayer.controller;

import android.view.View;

public interface IControlComponent {
    View getView();

    void onPlayStateChanged(int playState);
}
