/*
 * Collects one image ID and an optional rear plate number in a centred, full-width dialog that
 * back and outside taps cannot close. Tapping the image asks the listener to add an image. The
 * owner then calls addImg with the resulting ID, which is stored and loaded into that same view
 * with Glide. Confirm validates the plate text and passes both values to LoadedListener.sure.
 * Cancel asks the listener to delete any stored image before closing. As the user types, the plate
 * field is forced to upper case.
 */
package com.zenmevio.LuLian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.databinding.DialogLoadedBinding;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.utils.ToastUtils;

public class LoadedDialog extends Dialog {
    private DialogLoadedBinding binding;
    /**
     * Stays empty until addImg is called; while it is empty, cancel skips the delete callback.
     */
    private String imgId = "";
    private LayoutInflater inflater;
    private Context context;
    private LoadedListener listener;
    /**
     * A value of 1 makes the rear plate mandatory on confirm; any other value leaves it optional.
     */
    private int isRequiredRearPlateNum = 0;


    private final View.OnClickListener onClickListener = v -> {
        switch (v.getId()) {
            case R.id.btCancel: {
                if (!StringUtils.isEmpty(imgId)) {
                    if (listener != null) {
                        listener.delete(imgId);
                    }
                }
                dismiss();
            }
            break;
            case R.id.imAdd: {
                if (listener != null) {
                    listener.addImg(imgId);
                }
            }
            break;
            case R.id.btComfirm: {
                if (listener != null) {
                    // Non-empty text shorter than 7 characters is rejected: five characters, for
                    // example, shows a warning and keeps the dialog open. With
                    // isRequiredRearPlateNum at 1 an empty field is rejected too. With 0 an empty
                    // field passes, and sure receives "". When no listener is set, confirm does
                    // nothing.
                    if(!StringUtils.isEmpty(binding.etRearPlateNum.getText().toString()) && binding.etRearPlateNum.getText().toString().length() < 7){
                        ToastUtils.getInstance().showWarningToast("请填写正确的车牌号");
                    }else{
                        if(isRequiredRearPlateNum == 1 && StringUtils.isEmpty(binding.etRearPlateNum.getText().toString())){
                            ToastUtils.getInstance().showWarningToast("请填写车尾车牌号！");
                        }else{
                            listener.sure(imgId,binding.etRearPlateNum.getText().toString().toUpperCase());
                            dismiss();
                        }
                    }
                }

            }
            break;
        }
    };

    /**
     * Uses binding, which onCreate creates, so call this only after the dialog has been shown. The
     * loaded image replaces the content of the same view that starts the add request.
     */
    public void addImg(String imgId) {
        this.imgId = imgId;
        Glide.with(context).load(HttpPath.getImageUrl(this.imgId)).into(binding.imAdd);
    }

    public void setLoadedListener(LoadedListener loadedListener) {
        this.listener = loadedListener;
    }

    public LoadedDialog(Context context, int isRequiredRearPlateNum) {
        super(context);
        this.context = context;
        this.isRequiredRearPlateNum = isRequiredRearPlateNum;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_loaded,null);
        binding = DialogLoadedBinding.bind(view);
        setContentView(binding.getRoot());
        //设置居中、宽度铺满
        setDialogLocation();
        //设置点击外部不消失
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Runs before initView, but both only need the binding created just above.
        setEditTextListener();
        initView();
    }

    private void initView() {
        binding.btCancel.setOnClickListener(onClickListener);
        binding.btComfirm.setOnClickListener(onClickListener);
        binding.imAdd.setOnClickListener(onClickListener);
    }

    private void setEditTextListener(){
        binding.etRearPlateNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String strChangeCaseAfter = s.toString().toUpperCase();
                Editable edtText = binding.etRearPlateNum.getEditableText();
                // The equals check stops the cycle once the text is already upper case. Removing
                // the watcher before replace also keeps replace from firing this method again on
                // its own edit.
                if (!strChangeCaseAfter.equals(edtText.toString())){
                    //当输入的值与原值不相同是，将内容改为大写后再现在edittext上，替换掉原来的值
                    binding.etRearPlateNum.removeTextChangedListener(this);
                    edtText.replace(0, edtText.length(), strChangeCaseAfter);
                    binding.etRearPlateNum.addTextChangedListener(this);
                }
            }
        });
    }

    private void setDialogLocation() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Set on the window's params so the dialog spans the full screen width while its height
        // follows the content.
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }


    public interface LoadedListener {
        void addImg(String  imgId);

        void sure(String imgId,String vRearPlateNum);

        void delete(String imgId);
    }
}
