/*
 * Runs the profile requests: the driver detail is fetched first and stored in `Current`, then the
 * account is fetched, stored and published. Sign-in and avatar upload each publish their result to
 * their own LiveData.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.user;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseApplication;
import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Account;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.Img;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.push.PushUtils;
import com.zenmevio.LuLian.utils.SharedPreUtil;

import java.io.File;

public class UserModel extends BaseModel {
    /**
     * 账户数据
     */
    public MutableLiveData<Account> account = new MutableLiveData<>();
    /**
     * 签到
     */
    public MutableLiveData<String> signIn = new MutableLiveData<>();

    /**
     * 上传头像
     */
    public MutableLiveData<Img> upLoadImg = new MutableLiveData<>();

    public void getUserInfo() {
        // The account is requested only from inside this success callback, so it never loads if
        // the driver detail fails.
        requestSubscribe(api.getDriverDetail(), o -> {
            Current.setMyUser(o.getData());
            // Binds push under the user name only when `getIsInside()` returns "0" and the stored
            // "isPush" preference equals "isPush".
            if ("0".equals(HttpPath.getIsInside())) {
                if ("isPush".equals(SharedPreUtil.ReadData(BaseApplication.context, "isPush")))
                    PushUtils.bindPush(o.getData().getUserName());
            }
            getUserAccount();
        });
    }

    public void getUserAccount() {
        requestSubscribe(api.getUserAccount(), o -> {
            // `Current` is updated before the LiveData fires, so observers reading `Current`
            // already see the new account.
            Current.setMyAccount(o.getData());
            account.setValue(o.getData());
        });
    }

    /**
     * 签到
     */
    public void setSignIn() {
        requestSubscribe(api.setSignIn(), o -> signIn.setValue(o.getData()));
    }

    /**
     * 上传图片
     */
    public void setUploadImg(String oldImgId, File file) {
        // Delegates to the base upload with type 1 and an empty string, passing along the old
        // image id.
        setUploadImg(1, oldImgId, "", file, o -> upLoadImg.setValue(o.getData()));
    }
}
