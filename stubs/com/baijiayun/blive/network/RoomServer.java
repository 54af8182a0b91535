/* Stand-in for the BaiJiaYun blive core (com.baijiayun.blive, not served by any registry): the room-server
 * client. It connects to the in-memory RoomHost at the agent address, logs in with the room token and turns
 * the room's events into its subjects; after a successful login the room's current mix streams are sent
 * as added. */
package com.baijiayun.blive.network;

import com.baijiahulian.common.networkv2_ws.common.BJNetworkClientState;
import com.baijiayun.blive.bean.Agent;
import com.baijiayun.blive.bean.LoginReq;
import com.baijiayun.blive.bean.MixSteamAddressBean;
import com.baijiayun.blive.bean.User;
import com.baijiayun.blive.context.BLiveDef;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RoomServer {

    private String address;
    private List<Agent> backupIpAddrs = new ArrayList<>();
    private RoomHost host;
    private Disposable subscriptionOfHost;
    private BJNetworkClientState state = BJNetworkClientState.Offline;

    private PublishSubject<MixSteamAddressBean> subjectOfMixAddressAdd = PublishSubject.create();
    private PublishSubject<MixSteamAddressBean> subjectOfMixAddressUpdate = PublishSubject.create();
    private PublishSubject<MixSteamAddressBean> subjectOfMixAddressRemove = PublishSubject.create();
    private PublishSubject<User> subjectOfSwitchRole = PublishSubject.create();
    private PublishSubject<String> subjectOfStartMixTranscode = PublishSubject.create();
    private PublishSubject<String> subjectOfStopMixTranscode = PublishSubject.create();
    private PublishSubject<Boolean> subjectOfLogin = PublishSubject.create();
    private PublishSubject<Throwable> subjectOfFailure = PublishSubject.create();

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBackupIpAddrs(List<Agent> backupIpAddrs) {
        this.backupIpAddrs = backupIpAddrs;
    }

    /** 连接房间服务；地址无法解析时抛出异常 */
    public void connect() {
        state = BJNetworkClientState.Connecting;
        host = RoomHost.atAddress(address);
        subscriptionOfHost = host.events().subscribe(this::dispatch);
        state = BJNetworkClientState.Connected;
    }

    public void disconnect() {
        if (subscriptionOfHost != null) {
            subscriptionOfHost.dispose();
        }
        host = null;
        state = BJNetworkClientState.Offline;
    }

    /** 重连前清理：断开并丢掉连接地址 */
    public void reset() {
        disconnect();
        address = null;
    }

    public BJNetworkClientState getWSConnectionState() {
        return state;
    }

    public void login(LoginReq req) {
        boolean success = host != null && host.login(req);
        subjectOfLogin.onNext(success);
        if (success) {
            for (MixSteamAddressBean bean : host.getMixStreams()) {
                subjectOfMixAddressAdd.onNext(bean);
            }
        }
    }

    public void startMixTranscode(BLiveDef.MixStreamParams params, String appId, String roomKey) {
        if (host != null) {
            host.startMixTranscode(UUID.randomUUID().toString());
        }
    }

    public void stopMixTranscode(String taskId) {
        if (host != null) {
            host.stopMixTranscode(taskId);
        }
    }

    private void dispatch(RoomHost.Event event) {
        switch (event.key) {
            case RoomHost.MIX_ADDRESS_ADD:
                subjectOfMixAddressAdd.onNext((MixSteamAddressBean) event.data);
                break;
            case RoomHost.MIX_ADDRESS_UPDATE:
                subjectOfMixAddressUpdate.onNext((MixSteamAddressBean) event.data);
                break;
            case RoomHost.MIX_ADDRESS_REMOVE:
                subjectOfMixAddressRemove.onNext((MixSteamAddressBean) event.data);
                break;
            case RoomHost.SWITCH_ROLE:
                subjectOfSwitchRole.onNext((User) event.data);
                break;
            case RoomHost.START_MIX_TRANSCODE:
                subjectOfStartMixTranscode.onNext((String) event.data);
                break;
            case RoomHost.STOP_MIX_TRANSCODE:
                subjectOfStopMixTranscode.onNext((String) event.data);
                break;
            case RoomHost.CONNECTION_FAILURE:
                disconnect();
                subjectOfFailure.onNext((Throwable) event.data);
                break;
            default:
                break;
        }
    }

    public Observable<MixSteamAddressBean> getSubjectOfMixAddressAdd() {
        return subjectOfMixAddressAdd;
    }

    public Observable<MixSteamAddressBean> getSubjectOfMixAddressUpdate() {
        return subjectOfMixAddressUpdate;
    }

    public Observable<MixSteamAddressBean> getSubjectOfMixAddressRemove() {
        return subjectOfMixAddressRemove;
    }

    public Observable<User> getSubjectOfSwitchRole() {
        return subjectOfSwitchRole;
    }

    public Observable<String> getSubjectOfStartMixTranscode() {
        return subjectOfStartMixTranscode;
    }

    public Observable<String> getSubjectOfStopMixTranscode() {
        return subjectOfStopMixTranscode;
    }

    public Observable<Boolean> getSubjectOfLogin() {
        return subjectOfLogin;
    }

    public Observable<Throwable> getSubjectOfFailure() {
        return subjectOfFailure;
    }
}
