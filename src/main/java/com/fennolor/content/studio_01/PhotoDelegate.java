/*
 * Callback with one method, onClickClose, which MenuGambarDetailActivity implements to close its
 * photo view.
 */
package com.fennolor.content.studio_01;

public interface PhotoDelegate {
    void onClickClose();
}
