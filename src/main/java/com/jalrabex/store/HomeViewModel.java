/*
 * Loads the home data as soon as the ViewModel is built and again on each getIndexData call.
 * isRefreshing turns true before the GET and false when it ends either way. Only a success
 * replaces indexLiveData, so a failure keeps the last feed and shows the message.
 */
package com.jalrabex.store;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.jalrabex.store.models.DataModelIndex;

/** The home feed, loaded once when the screen is made and again on each refresh. */
public class HomeViewModel extends AndroidViewModel {
    public final MutableLiveData<DataModelIndex> indexLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>(false);

    public HomeViewModel(@NonNull Application application) {
        super(application);
        getIndexData();
    }

    public void getIndexData() {
        // setValue needs the main thread; Volley's default delivery runs the callbacks there too.
        isRefreshing.setValue(true);
        new GsonRequest<>(getApplication(), Request.Method.GET, MyConfig.URL + "customer-app/get_home_data", null, DataModelIndex.class, new ApiCallBack<DataModelIndex>() {
            @Override
            public void onSuccess(DataModelIndex model) {
                isRefreshing.setValue(false);
                indexLiveData.setValue(model);
            }

            @Override
            public void onError(String message) {
                isRefreshing.setValue(false);
                BaseActivity.showErrorMessage(getApplication(), message);
            }
        });
    }
}
