package com.zenmevio.LuLian.base;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.bean.Driver;
import com.zenmevio.LuLian.bean.Img;
import com.zenmevio.LuLian.net.ApiService;
import com.zenmevio.LuLian.net.HttpMethods;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Network side of a screen. Every failed request, whether the server refused it or it never got
 * an answer, posts its message to error, which is where screens dismiss their loading.
 */
public class BaseModel {

    protected ApiService api = HttpMethods.getInstance().getApiService();

    public MutableLiveData<String> error = new MutableLiveData<>();

    private final CompositeDisposable disposables = new CompositeDisposable();

    protected <T> void requestSubscribe(Flowable<BaseObjectBean<T>> flowable, Consumer<BaseObjectBean<T>> onSuccess) {
        disposables.add(HttpMethods.getInstance().requestSubscribe(flowable, onSuccess,
                e -> error.setValue(e.getMessage())));
    }

    /**
     * Typed to Driver because the login map is raw; failures go to onError instead of error.
     */
    protected void login(Flowable<BaseObjectBean<Driver>> flowable, Consumer<BaseObjectBean<Driver>> onSuccess,
                         Consumer<Throwable> onError) {
        disposables.add(HttpMethods.getInstance().requestSubscribe(flowable, onSuccess, onError));
    }

    //列表请求的默认排序：创建时间倒序
    protected Map<String, Object> setHttpList(Map<String, Object> map) {
        map.put("column", "a.createTime");
        map.put("sortType", "desc");
        return map;
    }

    /**
     * Uploads one image of the given type; oldImgId names the image it replaces ("" for none).
     */
    protected void setUploadImg(int imgType, String oldImgId, String third, File file,
                                Consumer<BaseObjectBean<Img>> onSuccess) {
        Map<String, String> tag = new HashMap<>();
        tag.put("type", String.valueOf(imgType));
        if (oldImgId != null && !oldImgId.isEmpty()) {
            tag.put("oldImgId", oldImgId);
        }
        if (third != null && !third.isEmpty()) {
            tag.put("third", third);
        }
        RequestBody body = RequestBody.create(file, MediaType.parse("image/jpeg"));
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        requestSubscribe(api.uploadImg(tag, part), onSuccess);
    }

    //删除图片
    protected void deteleImg(String imgId, Consumer<BaseObjectBean<String>> onSuccess) {
        requestSubscribe(api.deleteImg(imgId), onSuccess);
    }

    /**
     * Stops the requests still running, when the view model is cleared.
     */
    void dispose() {
        disposables.clear();
    }
}
