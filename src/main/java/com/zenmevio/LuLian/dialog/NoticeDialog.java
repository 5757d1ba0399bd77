/*
 * Shows a dialog that back or an outside tap can dismiss. It has a title line and a WebView that
 * renders the given content inside a minimal HTML page, and its confirm view simply dismisses it.
 */
package com.zenmevio.LuLian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zenmevio.LuLian.databinding.DialogNoticeBinding;

public class NoticeDialog extends Dialog {

    private DialogNoticeBinding binding;

    public NoticeDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Uses binding, which onCreate sets, so call this only after show(). The content goes into the
     * page body as HTML markup, not as plain text.
     */
    public void setNoticeMsg(String title, String content) {
        binding.tvNoticeTitle.setText(title);
        String localHtml = "<html><head>" + String.format("<title>%s</title>", title) + "</head><body>" + content + "</body></html>";
        // Loads the page as UTF-8 text/html with no base URL and no history URL.
        binding.wbNotice.loadDataWithBaseURL(null, localHtml, "text/html", "utf-8", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogNoticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        binding.tvSure.setOnClickListener(v -> {
            this.dismiss();
        });
    }
}
