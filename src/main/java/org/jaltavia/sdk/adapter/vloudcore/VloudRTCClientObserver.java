/*
 * Bridges native room-client callbacks to the VloudRTC instance it was built with. It updates that
 * instance's remote-user map, local-stream state and flags, and forwards events to its event
 * handler. Membership and stream callbacks (user lists, queries, joins, leaves, evictions of other
 * users, publish, unpublish and room errors) are reposted to rtc.handler, but only while that
 * handler exists and its thread is alive; otherwise they are logged and dropped. The process
 * methods they reach check that they run on the Java work thread. Connection, message,
 * room-closed, rejoin and local-eviction callbacks act directly on the calling thread. A room
 * error saves and releases the local big stream and sets isRoomErroring, and the next onRoomJoined
 * rebuilds that stream instead of reporting a fresh room entry.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.baijiayun.utils.LogUtil;

import java.util.ArrayList;
import java.util.UUID;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.utils.TransErrorCode;
import org.jaltavia.webrtc.sdk.VloudClientImp;
import org.jaltavia.webrtc.sdk.VloudClientObserver;
import org.jaltavia.webrtc.sdk.VloudStream;
import org.jaltavia.webrtc.sdk.VloudUser;
import org.jaltavia.webrtc.sdk.bean.VloudRoomInfo;

/**
 * No method checks rtc for null, so the instance passed to the constructor is dereferenced on
 * every callback.
 */
class VloudRTCClientObserver extends VloudClientObserver {
   VloudRTCClientObserver(final VloudRTC rtc) {
      this.rtc = rtc;
   }

   @Override
   public void onFailed(int code, String msg, int methodId, String streamId) {
      LogUtil.e("BRTC-ClientObserver", "onFailed(): code:" + code + ", msg: " + msg + ", methodId: " + methodId + ", streamId: " + streamId);
      // Failure code 65025 is not reported as an error
      if (code == 65025) {
         return;
      }

      // Every other failure code is mapped through TransErrorCode before reaching reportError,
      // with msg passed on unchanged.
      this.rtc.reportError(TransErrorCode.TranErrorCodeFromFailedCode(code), msg);
   }

   @Override
   public void onClientStateChanged(int code, String msg) {
      // State changes are only logged; nothing in rtc changes here.
      LogUtil.d("BRTC-ClientObserver", "onClientStateChanged: code-" + code + ", msg-" + msg);
   }

   // Recreates the local stream that was released in OnRoomError
   private void processRoomError() {
      // Depends on the snapshot saved by handleRoomError. When that snapshot is missing, this only
      // logs, and isRoomErroring is left true.
      if (this.rtc.oldBRTCStream == null) {
         LogUtil.e("BRTC-Impl", "Old local stream is null, cannot process room error");
      } else {
         // Adds a new big stream keyed by a freshly generated random UUID string, replacing the
         // one removed in handleRoomError.
         this.rtc.localStreams.addStream(UUID.randomUUID().toString(), BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
         // The canvas list is restored only if handleRoomError saved one, so the new stream
         // renders to the same views as before the error.
         if (this.rtc.oldCanvasList != null) {
            this.rtc.localStreams.getMainBRTCVloudStream().setCanvasList(this.rtc.oldCanvasList);
         }

         // Mute states are reapplied and a preview started only when at least one of audio or
         // video was unmuted. For example, video muted with audio unmuted enters this block, while
         // both muted skips straight to clearing the flag.
         if (!this.rtc.oldBRTCStream.isMuteAudio() || !this.rtc.oldBRTCStream.isMuteVideo()) {
            this.rtc.muteLocalVideo(this.rtc.oldBRTCStream.isMuteVideo());
            this.rtc.muteLocalAudio(this.rtc.oldBRTCStream.isMuteAudio());
            // Returning here skips the reset on the last line, so isRoomErroring stays true
            // whenever mainHandler is null.
            if (this.rtc.mainHandler == null) {
               return;
            }

            // The preview takes two hops: first onto the main handler, then, through
            // previewOnWorkThread, back onto the work handler.
            this.rtc.mainHandler.post(() -> this.previewOnWorkThread());
         }

         this.rtc.isRoomErroring = false;
      }
   }

   /**
    * Second hop of the preview; it is silently dropped if the work handler is gone or its thread
    * has ended.
    */
   private void previewOnWorkThread() {
      if (this.rtc.handler != null && this.rtc.handlerThread.isAlive()) {
         this.rtc.handler.post(() -> this.previewLocalStream());
      }
   }

   private void previewLocalStream() {
      try {
         // Looks up the big stream again by type, so it previews whatever local big stream exists
         // when this task finally runs.
         this.rtc.localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig).preview();
      } catch (IllegalStateException e) {
         e.printStackTrace();
      }

   }

   @RequiresApi(
      api = 18
   )
   @Override
   public void onRoomJoined(String roomId, VloudRoomInfo roomInfo) {
      // During room-error recovery, rejoining rebuilds the local stream on the work thread and
      // skips the onEnterRoom notification and the room-type update.
      if (this.rtc.isRoomErroring) {
         if (this.rtc.handler != null && this.rtc.handlerThread.isAlive()) {
            this.rtc.handler.post(() -> this.handleRoomRejoined());
         }
      } else {
         // Reports the entry time in milliseconds. For example, if roomEnterTime was recorded 1200
         // ms before this callback, onEnterRoom receives 1200.
         this.rtc.getEventHandler().onEnterRoom(System.currentTimeMillis() - this.rtc.roomEnterTime);
         if (roomInfo != null) {
            this.rtc.roomType = roomInfo.getRoomType();
            LogUtil.i("BRTC-ClientObserver", "onRoomJoined: " + roomInfo.toString());
         }
      }

      // Runs in both branches, so statistics reporting is initialised again after each rejoin.
      this.rtc.initStatisticsReporter();
   }

   @Override
   public void onLeaveRoom(String roomId) {
      LogUtil.i("BRTC-ClientObserver", "Receive native leave room notification");
      // Only notifies with the ACTIVE reason; unlike onRoomClosed it does not call leaveRoom.
      this.rtc.getEventHandler().onExitRoom(BRTCDef.BRTC_EXIT_ROOM_REASON.ACTIVE.ordinal());
   }

   @RequiresApi(
      api = 18
   )
   @Override
   public void onRoomClosed(String roomId) {
      LogUtil.i("BRTC-ClientObserver", "Receive native room closed notification");
      // Local teardown through leaveRoom runs before the app is told about the exit, and both use
      // the CLOSED reason.
      this.rtc.leaveRoom(BRTCDef.BRTC_EXIT_ROOM_REASON.CLOSED);
      this.rtc.getEventHandler().onExitRoom(BRTCDef.BRTC_EXIT_ROOM_REASON.CLOSED.ordinal());
   }

   @Override
   public void onRoomSynced(String roomId, VloudRoomInfo roomInfo) {
      LogUtil.i("BRTC-ClientObserver", "Room(id:" + roomId + ") sync done. " + roomInfo.toString());
   }

   @Override
   public void onUserList(final String roomId, final VloudClientImp.UsersPageInfo pageInfo) {
      // If the work thread is unavailable, the whole page is dropped: no user is added, no stream
      // observer is registered and no page notification is sent.
      if (this.rtc.handler != null && this.rtc.handlerThread.isAlive()) {
         LogUtil.i("BRTC-Impl", "onUserList, users count:" + pageInfo.users.length + " pageSize:" + pageInfo.pageSize + " total:" + pageInfo.total);
         VloudUser[] users = pageInfo.users;
         int userCount = users.length;

         for(int i = 0; i < userCount; ++i) {
            VloudUser user = users[i];
            // Each user's join task is posted before that user's stream tasks. The handler runs
            // them in order, so processStreamPublished finds the wrapper that
            // processParticipantJoin creates.
            this.rtc.handler.post(() -> this.handleUserListUser(user));
            VloudStream[] streams = user.getStreams();
            if (streams != null) {
               int streamCount = streams.length;

               for(int j = 0; j < streamCount; ++j) {
                  VloudStream stream = streams[j];
                  // The stream observer is registered here on the callback thread, before any
                  // posted work runs.
                  stream.registerObserver(this.rtc.streamObserver);

                  try {
                     // The property collection is built on the callback thread. If building it
                     // throws IllegalStateException, only this stream is skipped and the remaining
                     // streams and users are still processed.
                     VloudRTC.StreamPropertyCollection collection = this.rtc.new StreamPropertyCollection(stream);
                     this.rtc.handler.post(() -> this.handleUserListStream(collection));
                  } catch (IllegalStateException e) {
                     LogUtil.e("BRTC-Impl", "Exception occurred when processing onUserList callback");
                  }
               }
            }
         }

         // Posted after every user and stream task, so the page notification is delivered once the
         // whole page has been applied.
         this.rtc.handler.post(() -> this.handleUserListPage(pageInfo));
      } else {
         LogUtil.w("BRTC-Impl", "Receive onUserList but handler is null");
      }

   }

   /**
    * Same flow as the paged variant, except that page completion is judged by the number of users
    * received against the total.
    */
   @Override
   public void onUserList(final String roomId, final VloudUser[] users, final int total) {
      if (this.rtc.handler != null && this.rtc.handlerThread.isAlive()) {
         LogUtil.i("BRTC-Impl", "onUserList, users count:" + users.length + "users count:" + total);
         int userCount = users.length;

         for(int i = 0; i < userCount; ++i) {
            VloudUser user = users[i];
            this.rtc.handler.post(() -> this.handleUserArrayUser(user));
            VloudStream[] streams = user.getStreams();
            if (streams != null) {
               int streamCount = streams.length;

               for(int j = 0; j < streamCount; ++j) {
                  VloudStream stream = streams[j];
                  stream.registerObserver(this.rtc.streamObserver);

                  try {
                     VloudRTC.StreamPropertyCollection collection = this.rtc.new StreamPropertyCollection(stream);
                     this.rtc.handler.post(() -> this.handleUserArrayStream(collection));
                  } catch (IllegalStateException e) {
                     LogUtil.e("BRTC-Impl", "Exception occurred when processing onUserList callback");
                  }
               }
            }
         }

         this.rtc.handler.post(() -> this.handleUserArrayPage(users, total));
      } else {
         LogUtil.w("BRTC-Impl", "Receive onUserList but handler is null");
      }

   }

   /**
    * Same per-user and per-stream flow as onUserList, but streams are processed with fromQuery set
    * to true, and no page notification or isPaging update follows.
    */
   @Override
   public void onQueryUser(final String roomId, VloudUser[] users) {
      if (this.rtc.handler != null && this.rtc.handlerThread.isAlive()) {
         LogUtil.i("BRTC-Impl", "onQueryUser, users count:" + users.length + "room id:" + roomId);
         int userCount = users.length;

         for(int i = 0; i < userCount; ++i) {
            VloudUser user = users[i];
            this.rtc.handler.post(() -> this.handleQueriedUser(user));
            VloudStream[] streams = user.getStreams();
            if (streams != null) {
               int streamCount = streams.length;

               for(int j = 0; j < streamCount; ++j) {
                  VloudStream stream = streams[j];
                  stream.registerObserver(this.rtc.streamObserver);

                  try {
                     VloudRTC.StreamPropertyCollection collection = this.rtc.new StreamPropertyCollection(stream);
                     // With fromQuery true, each new camera stream is subscribed right away
                     // instead of being announced as available.
                     this.rtc.handler.post(() -> this.handleQueriedStream(collection));
                  } catch (IllegalStateException e) {
                     LogUtil.e("BRTC-Impl", "Exception occurred when processing onUserList callback");
                  }
               }
            }
         }
      } else {
         LogUtil.w("BRTC-Impl", "Receive onQueryUser but handler is null");
      }

   }

   @Override
   public void onMessage(final String roomId, VloudClientImp.MessageInfo info) {
      // Forwarded directly on the callback thread; msg is turned into bytes with the platform
      // default charset by String.getBytes().
      String userId = info.userId;
      String msg = info.msg;
      int seq = info.seq;
      int cmdId = info.cmdid;
      this.rtc.getEventHandler().onRecvCustomCmdMsg(userId, cmdId, seq, msg.getBytes());
      LogUtil.i("BRTC-ClientObserver", "Room(id:" + roomId + ") onMessage. cmdId: " + cmdId + ", msg: " + info.msg + ", seq: " + info.seq);
   }

   /**
    * Must run on the Java work thread. A user with an empty id is ignored entirely.
    */
   private void processParticipantJoin(VloudUser user) {
      this.rtc.checkIsOnJavaWorkThread();
      String userId = user.getUserId();
      if (!userId.isEmpty()) {
         LogUtil.i("BRTC-ClientObserver", "onParticipantJoin: " + user);
         // An existing wrapper is reused, so a duplicate join keeps that user's already known
         // streams.
         BRTCVloudStreamWrapper wrapper = (BRTCVloudStreamWrapper)this.rtc.remoteUsers.get(userId);
         if (wrapper == null) {
            wrapper = new BRTCVloudStreamWrapper(userId);
            this.rtc.remoteUsers.put(userId, wrapper);
         }

         LogUtil.i("BRTC-ClientObserver", "Current participant count: " + this.rtc.remoteUsers.size());
         // The enter event fires on every call, including repeated joins for a user who already
         // has a wrapper.
         this.rtc.getEventHandler().onRemoteUserEnterRoom(userId);
      }
   }

   @Override
   public void onParticipantJoin(String roomId, VloudUser user) {
      if (this.rtc.handler != null && this.rtc.handlerThread.isAlive()) {
         this.rtc.handler.post(() -> this.handleParticipantJoin(user));
      } else {
         LogUtil.w("BRTC-Impl", "Receive onParticipantJoin but handler is null");
      }

   }

   /**
    * Must run on the Java work thread. Tears down the user's streams, removes the user from
    * remoteUsers and uidToVolumeState, then reports the leave with the given reason ordinal.
    */
   private void processParticipantLeft(VloudUser user, int reason) {
      this.rtc.checkIsOnJavaWorkThread();
      String userId = user.getUserId();
      if (!userId.isEmpty()) {
         LogUtil.i("BRTC-ClientObserver", "onParticipantLeft, " + user.getUserId());
         BRTCVloudStreamWrapper wrapper = (BRTCVloudStreamWrapper)this.rtc.remoteUsers.get(userId);
         if (wrapper != null) {
            // Status reporting and audio-level polling are stopped only for streams that were sent
            // a subscribe; a native failure on one stream is printed and the loop continues.
            for (BRTCVloudStream stream : wrapper.getAllStreams()) {
               VloudStream vloudStream = stream.getVloudStream();
               if (stream != null && stream.isSendSubscribe() && vloudStream != null) {
                  try {
                     vloudStream.stopReportStatus();
                     vloudStream.stopGetAudioLevel();
                  } catch (IllegalStateException e) {
                     e.printStackTrace();
                  }
               }
            }

            wrapper.removeAll();
         }

         // Removal and the leave event happen even when no wrapper was found for the user.
         this.rtc.remoteUsers.remove(userId);
         LogUtil.i("BRTC-ClientObserver", "(" + user.getUserId() + ") leave room, current participant count : " + this.rtc.remoteUsers.size());
         this.rtc.uidToVolumeState.remove(userId);
         this.rtc.getEventHandler().onRemoteUserLeaveRoom(user.getUserId(), reason);
      }

   }

   @Override
   public void onParticipantLeft(String roomId, VloudUser user) {
      if (this.rtc.handler != null && this.rtc.handlerThread.isAlive()) {
         this.rtc.handler.post(() -> this.handleParticipantLeft(user));
      } else {
         LogUtil.w("BRTC-Impl", "Receive onParticipantLeft but handler is null");
      }

   }

   @RequiresApi(
      api = 18
   )
   @Override
   public void onEvicted(String roomId, VloudUser user) {
      String userId = user.getUserId();
      // A null or empty user id makes the eviction a no-op.
      if (userId != null && !userId.isEmpty()) {
         LogUtil.i("BRTC-ClientObserver", "onEvicted, " + userId);
         // When the local user is evicted, the room is left immediately on the callback thread.
         // Any other evicted user is treated as a remote leave on the work thread, with the
         // EVICTED reason.
         if (this.rtc.localUserId.equals(userId)) {
            this.rtc.leaveRoom(BRTCDef.BRTC_EXIT_ROOM_REASON.EVICTED);
            this.rtc.getEventHandler().onExitRoom(BRTCDef.BRTC_EXIT_ROOM_REASON.EVICTED.ordinal());
         } else if (this.rtc.handler != null && this.rtc.handlerThread.isAlive()) {
            this.rtc.handler.post(() -> this.handleEvicted(user));
         } else {
            LogUtil.w("BRTC-Impl", "Receive onEvicted but handler is null");
         }

      }
   }

   @RequiresApi(
      api = 18
   )
   @Override
   public void onUserRejoined(String roomId, VloudClientImp.UserRejoinedInfo info) {
      LogUtil.i("BRTC-ClientObserver", "onUserRejoined, info: " + info);
      // A rejoin notification tears down the local session through leaveRoom and reports the
      // REJOIN exit reason.
      this.rtc.leaveRoom(BRTCDef.BRTC_EXIT_ROOM_REASON.REJOIN);
      this.rtc.getEventHandler().onExitRoom(BRTCDef.BRTC_EXIT_ROOM_REASON.REJOIN.ordinal());
   }

   /**
    * Must run on the Java work thread. fromQuery is true only for streams from onQueryUser.
    * Streams whose user has no wrapper, or whose user or stream id is empty, are ignored.
    */
   private void processStreamPublished(VloudRTC.StreamPropertyCollection collection, boolean fromQuery) {
      this.rtc.checkIsOnJavaWorkThread();
      String userId = collection.getUserId();
      String streamId = collection.getStreamId();
      if (!userId.isEmpty() && !streamId.isEmpty()) {
         BRTCVloudStreamWrapper wrapper = (BRTCVloudStreamWrapper)this.rtc.remoteUsers.get(userId);
         if (wrapper == null) {
            LogUtil.e("BRTC-ClientObserver", "Receive stream published but not found the user(" + userId + ")");
         } else {
            boolean screenShare = collection.isScreenShare();
            BRTCDef.BRTCVideoStreamType type;
            // Screen shares map to the sub stream slot and everything else to the big slot, so a
            // user holds at most one stream of each kind in its wrapper.
            if (screenShare) {
               type = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub;
            } else {
               type = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;
            }

            try {
               boolean hasVideo = collection.hasVideo();
               boolean hasAudio = collection.hasAudio();
               boolean videoEnable = collection.isVideoEnable();
               boolean audioEnable = collection.isAudioEnable();
               LogUtil.i("BRTC-ClientObserver", "onStreamPublished, uid:" + userId + ", stream_id:" + streamId + ", src.has.v:" + hasVideo + ", src.has.a:" + hasAudio + ", src.v.enable:" + videoEnable + ", src.a.enable:" + audioEnable + ", streamType:" + type);
               BRTCVloudStream stream;
               // Case one, the same stream id is already known: only the availability events are
               // re-sent with the current enable flags.
               if (wrapper.isStreamExist(userId, streamId)) {
                  stream = wrapper.getStreamByType(type);
                  if (screenShare) {
                     stream.onUserSubStreamAvailable(userId, videoEnable, this.rtc.getEventHandler());
                  } else {
                     stream.onUserVideoAvailable(userId, videoEnable, this.rtc.getEventHandler());
                     stream.onUserAudioAvailable(userId, audioEnable, this.rtc.getEventHandler());
                  }
               } else if (wrapper.isStreamTypeExist(type)) {
                  stream = wrapper.getStreamByType(type);
                  this.rtc.unsubscribe(stream);
                  stream.setVloudStream(collection.getStream());
                  stream.getBRTCStream().setStreamId(streamId);
                  if (stream.isSendSubscribe()) {
                     this.rtc.subscribe(stream);
                  } else if (screenShare) {
                     // When there was no prior subscription, availability is reported instead of
                     // subscribing.
                     stream.onUserSubStreamAvailable(userId, videoEnable, this.rtc.getEventHandler());
                  } else {
                     stream.onUserVideoAvailable(userId, videoEnable, this.rtc.getEventHandler());
                     stream.onUserAudioAvailable(userId, audioEnable, this.rtc.getEventHandler());
                  }
               } else {
                  // Case three, a new slot: the stream is added and the new count is logged.
                  LogUtil.i("BRTC-ClientObserver", "[" + userId + "] stream count: " + wrapper.addStream(userId, streamId, type));
                  stream = wrapper.getStreamByType(type);
                  stream.setVloudStream(collection.getStream());
                  stream.getBRTCStream().setStreamId(streamId);
                  // A screen share counts as available only with video present and enabled; in
                  // that case it takes the global video mute state.
                  if (screenShare && hasVideo && videoEnable) {
                     stream.setMutedVideo(this.rtc.isVideoAllMute);
                     stream.onUserSubStreamAvailable(userId, true, this.rtc.getEventHandler());
                  } else {
                     // Every non-screen stream reaching this branch starts audio-level polling
                     // with an argument of 100. This includes screen shares without enabled video.
                     collection.getStream().startGetAudioLevel(100);
                     // In manual receive mode with a live publish, only availability is announced
                     // and the app decides whether to subscribe. Auto mode or a queried stream is
                     // subscribed at once, with its remote audio unmuted first.
                     if (!this.rtc.isAutoRecvMode() && !fromQuery) {
                        if (hasVideo && videoEnable) {
                           // New remote video and audio take the global all-mute flags before
                           // being announced.
                           stream.setMutedVideo(this.rtc.isVideoAllMute);
                           stream.onUserVideoAvailable(userId, true, this.rtc.getEventHandler());
                        }

                        if (hasAudio && audioEnable) {
                           stream.setMutedAudio(this.rtc.isAudioAllMute);
                           stream.onUserAudioAvailable(userId, true, this.rtc.getEventHandler());
                        }
                     } else {
                        LogUtil.i("BRTC-Impl", "Auto receive mode, subscribe the stream " + streamId);
                        this.rtc.muteRemoteAudio(userId, false);
                        this.rtc.subscribe(stream);
                     }
                  }
               }
            } catch (IllegalStateException e) {
               e.printStackTrace();
            }

         }
      }
   }

   @Override
   public void onStreamPublished(VloudStream stream) {
      // The observer is attached on the callback thread even when the work handler is unavailable
      // and the rest of the event is dropped.
      stream.registerObserver(this.rtc.streamObserver);

      try {
         final VloudRTC.StreamPropertyCollection collection = this.rtc.new StreamPropertyCollection(stream);
         if (this.rtc.handler != null && this.rtc.handlerThread.isAlive()) {
            this.rtc.handler.post(() -> this.handleStreamPublished(collection));
         } else {
            LogUtil.w("BRTC-Impl", "Receive onStreamPublished but handler is null");
         }
      } catch (IllegalStateException e) {
         LogUtil.e("BRTC-Impl", "Exception occurred when processing onStreamPublished callback");
      }

   }

   /**
    * Must run on the Java work thread. Only a stream whose id the user's wrapper already knows is
    * torn down.
    */
   private void processStreamUnpublished(VloudRTC.StreamPropertyCollection collection) {
      this.rtc.checkIsOnJavaWorkThread();
      String userId = collection.getUserId();
      String streamId = collection.getStreamId();
      if (!userId.isEmpty() && !streamId.isEmpty()) {
         BRTCVloudStreamWrapper wrapper = (BRTCVloudStreamWrapper)this.rtc.remoteUsers.get(userId);
         if (wrapper == null) {
            LogUtil.w("BRTC-ClientObserver", "Receive stream unpublished but not found the user(" + userId + ")");
         } else {
            boolean screenShare = collection.isScreenShare();
            BRTCDef.BRTCVideoStreamType type;
            if (screenShare) {
               type = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub;
            } else {
               type = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;
            }

            if (!wrapper.isStreamExist(userId, streamId)) {
               LogUtil.w("BRTC-Impl", "onStreamUnpublished, user: " + userId + ", stream: " + streamId + " not exist");
            } else {
               // The stream object is found by slot type, derived the same way as in
               // processStreamPublished.
               BRTCVloudStream stream = wrapper.getStreamByType(type);
               if (stream == null) {
                  LogUtil.w("BRTC-ClientObserver", "Receive stream unpublished message but not found stream object for user: " + userId);
               } else {
                  LogUtil.i("BRTC-ClientObserver", "onStreamUnpublished(" + userId + "): " + streamId);

                  try {
                     // Native status reporting and audio polling are stopped before the stream
                     // leaves the wrapper. A failure is printed and does not stop the teardown.
                     collection.getStream().stopReportStatus();
                     collection.getStream().stopGetAudioLevel();
                  } catch (IllegalStateException e) {
                     e.printStackTrace();
                  }

                  // removeStream returns the user's remaining stream count, which is only logged.
                  LogUtil.i("BRTC-ClientObserver", "After stream unpublished, current streams count for user " + userId + " is: " + wrapper.removeStream(stream));
                  // The app is told the slot is unavailable only after removal, so handlers
                  // querying the wrapper no longer see this stream.
                  if (screenShare) {
                     stream.onUserSubStreamAvailable(userId, false, this.rtc.getEventHandler());
                  } else {
                     stream.onUserVideoAvailable(userId, false, this.rtc.getEventHandler());
                     stream.onUserAudioAvailable(userId, false, this.rtc.getEventHandler());
                  }

                  // The native reference is cleared before dispose, so the BRTCVloudStream no
                  // longer points at the stream disposed next.
                  stream.setVloudStream(null);

                  try {
                     collection.getStream().dispose();
                  } catch (IllegalStateException e) {
                     e.printStackTrace();
                  }

               }
            }
         }
      }
   }

   @Override
   public void onStreamUnpublished(VloudStream stream) {
      try {
         final VloudRTC.StreamPropertyCollection collection = this.rtc.new StreamPropertyCollection(stream);
         if (this.rtc.handler != null && this.rtc.handlerThread.isAlive()) {
            this.rtc.handler.post(() -> this.handleStreamUnpublished(collection));
         } else {
            LogUtil.w("BRTC-Impl", "Receive onStreamUnpublished but handler is null");
         }
      } catch (IllegalStateException e) {
         LogUtil.e("BRTC-Impl", "Exception occurred when processing onStreamUnpublished callback");
      }

   }

   @Override
   public void OnRoomError(String msg) {
      LogUtil.e("BRTC-ClientObserver", "Room error msg: " + msg);
      // Without a live work thread, the room error is only logged: no error is reported and no
      // recovery state is set.
      if (this.rtc.handler != null && this.rtc.handlerThread.isAlive()) {
         this.rtc.handler.post(() -> this.handleRoomError(msg));
      }

   }

   @Override
   public void onReConnect() {
      LogUtil.i("BRTC-ClientObserver", "Reconnect finish");
      // Successful reconnection is forwarded as a connection-recovery event.
      this.rtc.getEventHandler().onConnectionRecovery();
   }

   @Override
   public void onReConnectFailed() {
      LogUtil.e("BRTC-ClientObserver", "Reconnect failed");
      // A failed reconnect is reported as error code -3309 with no message.
      this.rtc.reportError(-3309);
   }

   @Override
   public void onConnect() {
      LogUtil.i("BRTC-ClientObserver", "Connected");
   }

   @Override
   public void onConnectFailed(int code, String msg) {
      LogUtil.e("BRTC-ClientObserver", "Connect failed, code:" + code + ", msg=" + msg);
      Bundle bundle = new Bundle();
      // The bundle flag reportErrorToOutside is set to false and passed along with the code and
      // message to reportError.
      bundle.putBoolean("reportErrorToOutside", false);
      this.rtc.reportError(code, msg, bundle);
   }

   @Override
   public void onDisConnect() {
      LogUtil.i("BRTC-ClientObserver", "Disconnect");
   }

   @Override
   public void onTryToReConnect() {
      LogUtil.i("BRTC-ClientObserver", "onTryToReConnect");
      this.rtc.getEventHandler().onTryToReconnect();
   }

   @Override
   public void onConnectLost() {
      LogUtil.i("BRTC-ClientObserver", "onConnectLost");
      this.rtc.getEventHandler().onConnectionLost();
   }

   private void handleRoomRejoined() {
      this.processRoomError();
   }

   private void handleUserListUser(final VloudUser user) {
      this.processParticipantJoin(user);
   }

   private void handleUserListStream(final VloudRTC.StreamPropertyCollection collection) {
      this.processStreamPublished(collection, false);
   }

   private void handleUserListPage(final VloudClientImp.UsersPageInfo pageInfo) {
      // True means the whole list fit in one page. For example, a page size of 100 with a total of
      // 30 notifies true, and isPaging becomes false.
      this.rtc.getEventHandler().onUserListPageNotify(pageInfo.pageSize >= pageInfo.total);
      this.rtc.isPaging = pageInfo.pageSize < pageInfo.total;
   }

   private void handleUserArrayUser(final VloudUser user) {
      this.processParticipantJoin(user);
   }

   private void handleUserArrayStream(final VloudRTC.StreamPropertyCollection collection) {
      this.processStreamPublished(collection, false);
   }

   private void handleUserArrayPage(final VloudUser[] users, final int total) {
      // For example, 20 users of a total of 50 notify false and set isPaging to true. With 50 of
      // 50, they notify true and set isPaging to false.
      this.rtc.getEventHandler().onUserListPageNotify(users.length >= total);
      this.rtc.isPaging = users.length < total;
   }

   private void handleQueriedUser(final VloudUser user) {
      this.processParticipantJoin(user);
   }

   private void handleQueriedStream(final VloudRTC.StreamPropertyCollection collection) {
      // Queried streams pass fromQuery true, which makes processStreamPublished subscribe new
      // camera streams immediately.
      this.processStreamPublished(collection, true);
   }

   private void handleParticipantJoin(final VloudUser user) {
      this.processParticipantJoin(user);
   }

   private void handleParticipantLeft(final VloudUser user) {
      // Ordinary departures carry the ACTIVE leave reason to onRemoteUserLeaveRoom.
      this.processParticipantLeft(user, BRTCDef.BRTC_REMOTE_USER_LEAVE_REASON.ACTIVE.ordinal());
   }

   private void handleEvicted(final VloudUser user) {
      // Remote evictions share the leave path but carry the EVICTED reason.
      this.processParticipantLeft(user, BRTCDef.BRTC_REMOTE_USER_LEAVE_REASON.EVICTED.ordinal());
   }

   private void handleStreamPublished(final VloudRTC.StreamPropertyCollection collection) {
      this.processStreamPublished(collection, false);
   }

   private void handleStreamUnpublished(final VloudRTC.StreamPropertyCollection collection) {
      this.processStreamUnpublished(collection);
   }

   private void handleRoomError(final String msg) {
      // The error is reported first, with code -3302 and the native message, whether or not a
      // local stream exists.
      this.rtc.reportError(-3302, msg);
      // With no local streams, isRoomErroring is not set, so the next onRoomJoined is reported as
      // a normal room entry.
      if (this.rtc.localStreams != null) {
         this.rtc.oldBRTCStream = this.rtc.localStreams.getBRTCStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
         // The canvas list is copied into a new list before release, so the saved canvases outlive
         // the stream being torn down.
         this.rtc.oldCanvasList = new ArrayList<>(this.rtc.localStreams.getMainBRTCVloudStream().getCanvasList());
         // The snapshot must be taken before release and removal, because both steps discard the
         // objects read on the two lines above.
         this.rtc.releaseLocalStream(false, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
         this.rtc.localStreams.removeStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
         this.rtc.isRoomErroring = true;
      }

   }

   /**
    * Shared VloudRTC whose handlers, maps, streams and flags every callback reads or changes. It
    * is assigned once in the constructor.
    */
   final VloudRTC rtc;
}
