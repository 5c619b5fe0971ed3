package com.vivo.mobilead.unified.base.view.popup.listener;

import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.unified.base.view.popup.action.PopupAction;

/**
 * A tap on a popup's part: action 501 exit, 502 go on watching, 503 the ad's content,
 * 504 close, 505 the download button.
 */
public interface PopupActionListener {
    void onAction(int action, PopupAction popupAction, ClickMode clickMode);
}
