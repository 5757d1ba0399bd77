/*
 * Presents a centred consent dialog that cannot be cancelled. Its body text carries two tappable
 * ranges, and each one opens WebActivity with a title and a URL from HttpPath. The layout is
 * inflated in onCreate, so the binding and its click wiring exist only once the dialog is first
 * shown. The cancel and confirm buttons both dismiss the dialog, then call dismiss or listener on
 * the registered OnInitialListener, leaving the owner to decide what follows each choice.
 */
package com.zenmevio.LuLian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.databinding.DialogShowInitialBinding;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.viewmodel.WebActivity;

public class InitialDialog extends Dialog {

    private LayoutInflater inflater;
    private Context context;
    private DialogShowInitialBinding binding;
    private OnInitialListener listener;

    private final View.OnClickListener onClickListener = v -> {
        switch (v.getId()) {
            // In both branches dismiss runs before the callback, so anything the callback opens
            // appears with this dialog already closed.
            case R.id.tv_cancel: {
                dismiss();
                if (listener != null) {
                    listener.dismiss();
                }
            }
            break;
            case R.id.tv_sure: {
                dismiss();
                if (listener != null) {
                    listener.listener();
                }
            }
            break;
        }
    };

    public void setOnInitialListener(OnInitialListener onInitialListener) {
        this.listener = onInitialListener;
    }

    public InitialDialog(Context context) {
        super(context);
        // Kept for starting activities from the spans and for reading colours.
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_show_initial,null);
        binding = DialogShowInitialBinding.bind(view);
        setContentView(binding.getRoot());
        //设置点击外部不消失
        setCanceledOnTouchOutside(false);
        // Together with the line above, this means neither back nor an outside tap can close the
        // dialog; only the two buttons can.
        setCancelable(false);
        //设置背景透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //设置在中间
        getWindow().setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        String str = "请您务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于：为了向您提供交易相关基本功能，我们会收集、使用必要的信息。你可阅读《用户协议》和《隐私政策》了解详细信息。如您同意，请点击“同意”接受我们的服务。如您选择暂不使用，将无法使用本软件！";
        mBuilder.append(str);

        // Each span opens the same WebActivity with its own title and protocol URL.
        // updateDrawState paints the span in colorMain and turns off the default link underline.
        CharacterStyle Span1 = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("title", "用户协议");
                        intent.putExtra("url", HttpPath.getProtocolurl(4));
                        context.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(context.getResources().getColor(R.color.colorMain));
                        ds.setUnderlineText(false);
                    }
                };

                CharacterStyle Span2 = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("title", "隐私政策");
                        intent.putExtra("url", HttpPath.getProtocolurl(1));
                        context.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(context.getResources().getColor(R.color.colorMain));
                        ds.setUnderlineText(false);
                    }
                };

        // The spans cover fixed character ranges of str, end exclusive: 70 up to 76 and 77 up to
        // 83. Any edit to the text shifts which characters fall under them, so these offsets must
        // be recounted whenever str changes.
        mBuilder.setSpan(Span1, 70, 76, 0);
        mBuilder.setSpan(Span2, 77, 83, 0);
        // LinkMovementMethod routes taps on the text to the spans' onClick methods; without it the
        // spans would only change colour.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvContent.setText(mBuilder, TextView.BufferType.SPANNABLE);
        // A transparent highlight hides the tint that otherwise shows while a span is pressed.
        binding.tvContent.setHighlightColor(ContextCompat.getColor(context, R.color.colorTransparent));

        binding.tvCancel.setOnClickListener(onClickListener);
        binding.tvSure.setOnClickListener(onClickListener);
    }

    public interface OnInitialListener {
        void dismiss();
        void listener();
    }
}
