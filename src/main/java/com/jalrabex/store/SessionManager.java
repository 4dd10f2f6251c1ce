/*
 * Wraps one private SharedPreferences file that holds the login flag, the customer session, app
 * settings, the cart and the messaging token, with each object stored as a Gson JSON string. Every
 * getter parses a fresh object, so changes to a returned object are not saved until it is written
 * back, as setName does through createLoginSession. Logging in and saving settings also copy the
 * data into the sales package's SessionManager.INSTANCE, and logging out calls cleanStorage on it.
 * Cart methods read, change and rewrite the whole cart, then reread it so observers of
 * CartData.sessionCartLiveData get the stored state.
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.jalrabex.store.models.CartData;
import com.jalrabex.store.models.CartItem;
import com.jalrabex.store.models.Company;
import com.jalrabex.store.models.SessionModel;

import java.util.List;

public class SessionManager {
    public static final String KEY_FCM = "fcm_token";
    public static final String KEY_CART_ITEMS = "cart_items";
    public static final String KEY_SESSION_MODEL = "session_model";
    public static final String KEY_APP_SETTING_MODEL = "appSettingModel";
    SharedPreferences.Editor editor;
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static final String PREF_NAME = "userData";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String IS_LOGIN = "isLogin";
    /**
     * Static, so each new SessionManager reassigns this shared reference in its constructor; all
     * instances open the same named file either way.
     */
    private static SharedPreferences pref;
    Context _context;


    public SessionManager(Context _context) {
        this._context = _context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Reads the stored session, changes the name and rewrites it through createLoginSession, which
     * also sets the login flag again, pushes a token update and refreshes the sales session.
     */
    public void setName(String name) {
        SessionModel model = getSessionModel();
        model.c_name = name;
        createLoginSession(model);
    }

    public void createLoginSession(SessionModel model) {
        //here storing all customer details in sharedpreferences
        editor.putBoolean(IS_LOGIN, true);
        // The whole model is stored as one JSON string; getSessionModel parses it back on every
        // call.
        editor.putString(KEY_SESSION_MODEL, new Gson().toJson(model));
        // commit changes
        editor.commit();
        MyFirebaseMessagingService.updateToken(_context,getFcmToken());

        com.obbevia.sales.SessionManager.INSTANCE.setToken(model.token);
        // The sales package has its own SessionModel type, so the model is converted by
        // serialising to JSON and parsing into that class; only fields whose JSON names match
        // carry over.
        com.obbevia.sales.models.SessionModel sessionModel=new Gson().fromJson(new Gson().toJson(model),com.obbevia.sales.models.SessionModel.class);
        com.obbevia.sales.SessionManager.INSTANCE.setLoginInfo(sessionModel);
    }

    public void clearSession() {
        // clear removes every key in the file, not only login data: the first-launch flag, the
        // saved FCM token, settings and cart all go, so getFirstTimeLaunch returns true again
        // afterwards.
        editor.clear();
        // commit changes
        editor.commit();
    }

    //logout function
    public void logoutUser() {
        //remove all session information, delete the FCM token and start home activity
        clearSession();

        com.obbevia.sales.SessionManager.INSTANCE.cleanStorage();

        // deleteToken runs asynchronously, and fetchNewToken is called right after without waiting
        // for it to finish.
        FirebaseMessaging.getInstance().deleteToken();
        MyFirebaseMessagingService.fetchNewToken(_context);
        Intent i = new Intent(_context, HomeActivity.class);
        // NEW_TASK is needed because _context may not be an Activity; CLEAR_TASK drops every
        // existing screen so back navigation cannot reach screens opened while logged in.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        _context.startActivity(i);

    }

    public boolean isLoggedIn() {
        // Defaults to false when the key is absent, for example after clearSession.
        return pref.getBoolean(IS_LOGIN, false);
    }

    //get Mobile
    public String getMobile() {
        SessionModel model = getSessionModel();
        return model.c_mno;
    }

    //get name
    public String getName() {
        SessionModel model = getSessionModel();
        return model.c_name;
    }

    //get email
    public String getEmail() {
        SessionModel model = getSessionModel();
        return model.c_email;
    }


    public String getApiCustKey() {
        return getSessionModel().api_cust_key;
    }

    public String getApiToken() {
        return getSessionModel().token;
    }


    public boolean getFirstTimeLaunch() {
        // Defaults to true when the key is absent, so both a fresh install and a cleared file
        // count as a first launch.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    public void setFcmToken(String token) {
        editor.putString(KEY_FCM, token);
        editor.commit();
    }

    public String getFcmToken() {
        // Returns an empty string when no token has been saved.
        return pref.getString(KEY_FCM, "");
    }

    public String getCsId() {
        return getSessionModel().cs_id;
    }


    /**CUSTOMER SESSION MODEL**/

    public SessionModel getSessionModel() {
        // When no session is stored, the fallback is the JSON of a new SessionModel, so callers
        // get an object with default field values instead of null.
        return new Gson()
                .fromJson(pref.getString(KEY_SESSION_MODEL, new Gson().toJson(new SessionModel())), SessionModel.class);
    }

    public void saveSettings(Company model) {
        editor.putString(KEY_APP_SETTING_MODEL, new Gson().toJson(model));
        editor.commit();
        // Same JSON round-trip as at login, converting into the sales package's Company type.
        com.obbevia.sales.models.Company company=new Gson().fromJson(new Gson().toJson(model),com.obbevia.sales.models.Company.class);
        com.obbevia.sales.SessionManager.INSTANCE.setAppSettings(company);
    }

    public Company getSettings() {
        return new Gson()
                .fromJson(pref.getString(KEY_APP_SETTING_MODEL, new Gson().toJson(new Company())), Company.class);
    }


    public CartData refreshCart(List<CartItem> items) {
        CartData cartData = getCart();
        // addAllItems returns the CartData to store; the cart is then reread through getCart so
        // the returned object and the LiveData post both come from what was just saved.
        cartData = cartData.addAllItems(items);
        editor.putString(KEY_CART_ITEMS, new Gson().toJson(cartData));
        editor.commit();

        return getCart();
    }

    public CartData addToCart(CartItem item) {
        CartData cartData = getCart();

        cartData = cartData.addItem(item);
        editor.putString(KEY_CART_ITEMS, new Gson().toJson(cartData));
        editor.commit();

        return getCart();
    }

    public CartData removeFromCart(String itemID) {
        CartData cartData = getCart();

        // Removes the item by its ID; the rest follows the same write-then-reread pattern as
        // addToCart.
        cartData = cartData.removeItem(itemID);
        editor.putString(KEY_CART_ITEMS, new Gson().toJson(cartData));
        editor.commit();

        return getCart();
    }

    public CartData getCart() {
        CartData model = new Gson()
                .fromJson(pref.getString(KEY_CART_ITEMS, new Gson().toJson(new CartData())), CartData.class);
        // postValue can be called from any thread; every getCart call, including the rereads
        // inside the cart-changing methods, publishes the parsed cart to observers.
        CartData.sessionCartLiveData.postValue(model);
        return model;
    }

}
