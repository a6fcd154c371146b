package com.garneno.mc.en.mc_en_1021;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.Log;

import com.google.gson.Gson;
import com.calmetix.load.Imploded;
import com.calmetix.load.ls.InitListener;
import com.calmetix.load.ls.LoginListener;
import com.calmetix.load.ls.PayListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {
    String Tag="BossaNova";
    public  String autoToken="";
    public  String autoUid="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        System.loadLibrary("main");
        System.loadLibrary("unity");
        Log.e(Tag,"bootstrap load!!!");
        System.loadLibrary("bootstrap");
        super.onCreate(savedInstanceState);

        Imploded.onCreate(this);

        Log.d(Tag,"mc_en sdk init!");
        Imploded.setInitListener(new InitListener() {
            @Override
            public void onSuccess(Object result) {
                Log.d(Tag, "sdk init success");
                UnityPlayer.UnitySendMessage("Update","InitDone","");
                Imploded.signIn(3);
            }

            @Override
            public void onFail(int code, String message) {
                Log.d(Tag, "sdk init fail"+code+message);
            }
        });

        Imploded.setLoginListener(new LoginListener() {
            @Override
            public void onCancel(int code, String message) {

            }

            @Override
            public void onSuccess(String result) {
                LoginJson loginResult = new Gson().fromJson(result, LoginJson.class);
                autoToken = loginResult.token;
                autoUid = loginResult.accountId;
                Log.d(Tag, "loginResult = " +autoUid);
                UnityPlayer.UnitySendMessage("BaseSDKInterface", "LoginCallback", autoToken + "&" + autoUid);
            }

            @Override
            public void onFail(int code, String message) {
                Log.d(Tag,"logout fail code = "+code + message  );
            }

            @Override
            public void onLogoutSuccess(){
                autoToken = "";
                autoUid = "";
                UnityPlayer.UnitySendMessage("BaseSDKInterface", "LoginCallback", "logout&0");
            }
        });

        Imploded.setPayListener(new PayListener() {
            @Override
            public void onCancel(int code, String message) {
            }

            @Override
            public void onSuccess(int code, String message) {
                UnityPlayer.UnitySendMessage("BaseSDKInterface", "PayCallback", "100&Pay success");
            }

            @Override
            public void onFail(int code, String message) {
                UnityPlayer.UnitySendMessage("BaseSDKInterface", "PayCallback", "0&Pay fail");
            }
        });
    }

    public void McLogin(int loginType){
        Log.d(Tag,"mc loginType = "+loginType);
        if( CheckAutoSucc() ){
            Log.d(Tag,"使用自动登录数据 "+"uid = " + autoUid );
            UnityPlayer.UnitySendMessage("BaseSDKInterface", "LoginCallback", autoToken + "&" + autoUid);
        }else if ( loginType == 1 ){

            Imploded.signIn(0);
        }else if ( loginType == 2 ){
            Imploded.signIn(1);
        }else if( loginType ==3 ){
            Imploded.signIn(2);
        }
    }
    public  boolean CheckAutoSucc(){
        boolean autoLogin = ! autoToken.equals("") && ! autoUid.equals("");
        Log.d(Tag,autoLogin? "autoLogin!" : "not autoLogin");
        return autoLogin;
    }

    public void Logout(){
        Log.d(Tag,"mc logout");
        Imploded.signOut();
    }

    class LoginJson {
        String accountId;
        String token;
    }

    public void Pay(String detailsParam, String extendData) throws JSONException {
        PayData payDetails = new PayData();
        try {
            JSONObject payJson = new JSONObject(detailsParam);
            payDetails.description=payJson.getString("pname");
            payDetails.detail=payJson.getString("pname");
            payDetails.amount=payJson.getInt("amount");
            payDetails.extend=extendData;
            payDetails.roleId=payJson.getString("roleid");
            payDetails.server=payJson.getString("sname");
            payDetails.productId=payJson.getString("pid");
        }catch (JSONException e){
            Log.d(Tag,"json 解析失败 = "+e);
            return;
        }
        String payJson = new Gson().toJson(payDetails);
        Imploded.buy(payJson);
    }

    class PayData{
        String description;
        String detail;
        int amount;
        String extend;
        String server;
        String productId;
        String roleId;
    }

    public void GetLanguage(){
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        UnityPlayer.UnitySendMessage("BaseSDKInterface", "GameEvent_temp",SetUnitySendMeaasgeParam("GetLanguage" ,locale.getLanguage() +"-"+ locale.getCountry()));
    }

    public String SetUnitySendMeaasgeParam(String... msg){
        StringBuilder param  = new StringBuilder();
        if (msg.length <= 0 ){
            return param.toString();
        }
        for(int i=0; i<msg.length;i++){
            if ( i == 0)
            {
                param.append(msg[i]);
            }
            else {
                param.append("&" + msg[i]);
            }
        }
        return param.toString();
    }

    //角色升级
    public void RoleLevelUp(String roleInfo)throws JSONException {
        JSONObject infoJson = new JSONObject(roleInfo);
        String serverId = infoJson.getString("svrId");
        String serverName = infoJson.getString("svrName");
        String roleId = infoJson.getString("roleId");
        int roleLevel = infoJson.getInt("roleLevel");
        Imploded.roleLevel(serverId,roleId,roleLevel);
    }
   //角色创建
    public void CreateRoleEvent(String roleInfo)throws JSONException {
        JSONObject infoJson = new JSONObject(roleInfo);
        String serverId = infoJson.getString("svrId");
        String serverName = infoJson.getString("svrName");
        String roleId = infoJson.getString("roleId");
        String roleName = infoJson.getString("roleName");
        Imploded.roleCreate(serverId,serverName,roleId,roleName);
    }
    public void TrackPurchase(String orderId, String pid,float price,String currency){
        Imploded.paymentStatistics(orderId,pid,price,currency);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Imploded.onActivityResult(requestCode,resultCode,data);
    }

    public void ShowUserCenter(){
        Imploded.jumpUserCenter(this);
    }


    public void TrackEvent(String EventName,String Params,String value){
        Log.d(Tag,"TrackEvent = " + EventName);
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put(Params, value);
        Imploded.customEvent(
                EventName,
                eventParams
        );
    }
}
