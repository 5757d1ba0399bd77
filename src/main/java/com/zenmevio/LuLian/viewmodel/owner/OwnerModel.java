/*
 * Loads a paged list of owner relations and keeps every page it has loaded in one list, published
 * through ownerList. Each request reads the state and car-number filters and the current user
 * type. ownerBind submits a bind, unbind or refuse action for one relation, chosen by flag.
 * Callers set the public fields before calling isRefresh or ownerBind.
 */
package com.zenmevio.LuLian.viewmodel.owner;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.Owner;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.xuexiang.xutil.common.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OwnerModel extends BaseModel {

    /**
     * Read when each request is built, not when it is set, so changing them affects only later
     * requests.
     */
    public String state;
    public String carId;
    public String relateId;
    public MutableLiveData<List<Owner>> ownerList = new MutableLiveData<>();
    public MutableLiveData<String> ownerBind = new MutableLiveData<>();

    /**
     * pageIndex is the last page that returned rows; requestIndex is the page the next request
     * asks for.
     */
    private int pageIndex = 0;
    private int requestIndex = 0;
    public String carNum = "";
    public int flag = 0;
    private final List<Owner> list = new ArrayList<>();

    /**
     * Refresh restarts at page 0 and empties the list. Load-more asks for pageIndex + 1, e.g.
     * after pages 0 and 1 it asks for page 2.
     */
    public void isRefresh(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 0;
            requestIndex = 0;
            list.clear();
        } else {
            requestIndex = pageIndex + 1;
        }
        requestOwnerList();

    }

    private void requestOwnerList() {
        Map<String, Object> map = new HashMap<>();
        // Captured so the callback records the page it actually requested, even if another
        // isRefresh call changes requestIndex before the response arrives.
        final int page = requestIndex;
        map.put("pageIndex", page);
        map.put("pageSize", 10);
        map.put("state", state);
        map.put("carNo", carNum);
        // Current.getMyUser() must return a user here, or building the request throws.
        map.put("userType", StringUtils.toString(Current.getMyUser().getUserType()));

        requestSubscribe(api.getOwnerList(setHttpList(map)), loAuthRes -> {
            // A page counts as loaded only when it returns rows, so after an empty page or a
            // failed request the next load-more asks for the same page again.
            if (loAuthRes.getData().size() > 0) pageIndex = page;
            list.addAll(loAuthRes.getData());
            // Each page is appended to the same list instance, which is then published again.
            ownerList.setValue(list);
        });
    }

    public void ownerBind() {
        Map<String, Object> map = new HashMap<>();
        // carId is sent only when non-empty; relateId and flag are always sent.
        if (!StringUtils.isEmpty(carId)) {
            map.put("carId", carId);
        }
        map.put("relateId", relateId);
        map.put("flag", flag);

        requestSubscribe(api.ownerBind(map), loAuthRes -> {
            // Only flags 1, 2 and 3 show a toast; any other flag succeeds silently.
            switch (flag) {
                case 1:
                    ToastUtils.getInstance().showSuccessToast("确定绑定提交成功");
                    break;
                case 2:
                    ToastUtils.getInstance().showSuccessToast("解除绑定提交成功");
                    break;
                case 3:
                    ToastUtils.getInstance().showSuccessToast("拒绝绑定提交成功");
                    break;
            }
            // The empty string is only a signal that the action succeeded.
            ownerBind.setValue("");
        });
    }
}
