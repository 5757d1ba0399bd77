/*
 * Holds complaint paging state and issues the submit and list requests, publishing results through
 * two LiveData fields that ComplaintViewModel exposes. Pages of 10 are requested newest first by
 * creation time, and the results of successive pages are accumulated in one list.
 */
package com.zenmevio.LuLian.viewmodel.complaint;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Complaint;

import java.util.ArrayList;
import java.util.List;

public class ComplaintModel extends BaseModel {

    public MutableLiveData<String> complaint = new MutableLiveData<>();
    public MutableLiveData<List<Complaint>> complaintList = new MutableLiveData<>();

    /**
     * The page being requested now; it can be stepped back after an empty reply.
     */
    private int pageIndex = 0;
    // Last page index whose request succeeded; load-more continues from here.
    private int loadedIndex = 0;
    private final List<Complaint> list = new ArrayList<>();

    public void setComplaint(String msg) {
        requestSubscribe(api.setComplaint(msg), bean -> complaint.setValue(bean.getMessage()));
    }

    public void getComplaintList(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 0;
            loadedIndex = 0;
            // A refresh drops all accumulated items so page 0 starts a new list.
            list.clear();
        } else {
            // Example: after pages 0 to 2 have loaded, load-more asks for page 3.
            pageIndex = loadedIndex + 1;
        }
        getComplaintList();
    }

    private void getComplaintList() {
        requestSubscribe(api.getComplaintList(pageIndex, "10", "a.createTime", "desc"), bean -> {
            // An empty page beyond page 0 means the end was reached, so the index steps back:
            // asking for page 3 and getting nothing leaves loadedIndex at 2, and the next
            // load-more asks for page 3 again.
            if (pageIndex > 0 && bean.getData().size() <= 0) {
                pageIndex--;
            }
            // Only this success callback updates loadedIndex, so a failed request leaves load-more
            // retrying the same page.
            loadedIndex = pageIndex;
            list.addAll(bean.getData());
            // The same list instance is emitted each time, holding every page loaded since the
            // last refresh.
            complaintList.setValue(list);
        });
    }
}
