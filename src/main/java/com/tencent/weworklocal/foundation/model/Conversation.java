/*
 * Serves each conversation query and update from one of two backends: a native object reached
 * through JNI with the long handle held in mNativeHandle, or a wrapped SaaS conversation whose
 * results are converted into local protobuf and model types. isSaasConversation is checked on
 * every call to pick the backend. On the native side the info and cached member list are reloaded
 * lazily, only after the volatile flags mInfoChanged and mMemberChanged are raised by the internal
 * observer's callbacks, which then fan each event out by name to weakly held outside observers. On
 * the SaaS side each outside observer is wrapped in a converting adapter kept in a static weak
 * map. finalize posts a task that unregisters and frees the internal observer and then frees this
 * object's own handle.
 */
package com.tencent.weworklocal.foundation.model;

import com.tencent.wework.foundation.model.pb.LocalJNI;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.api.model.IConversation;
import com.tencent.wework.foundation.api.observer.IConversationObserver;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.common.WeakObserverList;
import com.tencent.weworklocal.foundation.observer.ConvObsVidConvertWrapper;
import com.tencent.weworklocal.foundation.observer.IConversationObserverLocal;
import com.tencent.weworklocal.foundation.utils.PbConverterToSaasUtilHelper;
import com.tencent.weworklocal.foundation.utils.PbConverterUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import unnamed.Logger7;
import unnamed.TaskExecutor2;

/**
 * Inherits mNativeHandle from NativeHandleHolder; a value of zero or below means this object has
 * no native counterpart, which is the first test in isSaasConversation.
 */
public class Conversation extends NativeHandleHolder implements IConversation {
    private static final String TAG = "Conversation";
    /**
     * Set only through setSaasConversation or the public constructor; being non-null is not enough
     * to route calls here, since isSaasConversation also needs a non-positive own handle and a
     * positive SaaS handle.
     */
    private com.tencent.wework.foundation.model.Conversation mSaasConversation;

    /**
     * Static, so it is shared by every Conversation: one outside observer added to several SaaS
     * conversations reuses one wrapper. Values hold the observer only through the weakObserver
     * proxy, so an entry can still be dropped once its key is collected.
     */
    private static Map<IConversationObserver, IConversationObserver> localToSaasObserverMap =
            new WeakHashMap<>();

    /**
     * Binds to an existing native object through init; a zero handle is reported there but still
     * stored.
     */
    private Conversation(long nativeHandle) {
        init(nativeHandle);
    }

    /**
     * Cached info. On the native path getInfo refreshes it only while mInfoChanged is true;
     * setInfo and requestInfo also overwrite it directly.
     */
    private WwConversation.Conversation mInfo = null;
    /**
     * Starts true so the first getInfo fetches. It is volatile because observer callbacks raise it
     * and getInfo reads it outside the lock in its double-checked refresh.
     */
    private volatile boolean mInfoChanged = true;
    /**
     * Starts true so the first getCacheMembers loads from native; raised by member events and by
     * property changes on manually sorted conversations.
     */
    private volatile boolean mMemberChanged = true;
    /**
     * Holds the result of the latest fetchLastMessage; it is reset to null when that parse fails.
     */
    private WwMessage.Message mLastMessage = null;
    /**
     * Created at most once by updateInternalObserver when the first outside observer arrives,
     * registered with native code, and released only in finalize.
     */
    private ConversationObserverInternal mInternalObserver = null;
    /**
     * Outside observers for the native path; events reach them through Notify, which is given the
     * callback's method name and arguments.
     */
    private WeakObserverList<IConversationObserver> mOutObservers = new WeakObserverList<IConversationObserver>();
    private ConversationMember[] members = null;
    /**
     * Member list cached by getCacheMembers; stays null until the first successful load.
     */
    private WwConversation.ConvMember[] mMembers = null;
    private ConversationMember[] mForbidSpeakMember = null;
    private ConversationMember[] mUnForbidSpeakMember = null;
    /**
     * Abstract with a private constructor, so the only instances are the anonymous subclass built
     * in updateInternalObserver. As a NativeHandleHolder it has its own handle, freed in finalize.
     */
    public abstract class ConversationObserverInternal extends NativeHandleHolder implements IConversationObserverLocal {
        private ConversationObserverInternal() {

        }
    }

    private Conversation() {

    }

    private void init(long nativeHandle) {
        // A zero handle is logged and reported but not rejected, so the object is built anyway and
        // isConversationDataValid is false for it unless it is SaaS-backed.
        if (nativeHandle == 0) {
            Logger7.error("Model", "handle = 0");
            Logger7.report("invalid handle", "");
        }
        mNativeHandle = nativeHandle;
    }

    /**
     * Copies in list order; an empty list gives an empty array, and a null list throws
     * NullPointerException on size().
     */
    public static Conversation[] convertList2Array(List<Conversation> conversationList) {
        Conversation[] conversations = new Conversation[conversationList.size()];
        for (int i = 0; i < conversationList.size(); i++) {
            conversations[i] = conversationList.get(i);
        }
        return conversations;
    }

    public static Conversation getTemp() {
        // The object comes from NativeHandleHolder's factory; the cast throws ClassCastException
        // if that factory returns another type.
        return (Conversation) NativeHandleHolder.NewObject(3);
    }

    public void setExtrasInfo(WwConversation.Extras info) {
        // Every path checks the thread first, so this must be called on the main thread.
        Check.ensureInMainThread();
        if (isSaasConversation()) {
            // The SaaS path converts the local extras to the SaaS protobuf type; the native path
            // serializes through PbConverterUtil instead. Neither raises mInfoChanged, so a cached
            // mInfo stays as it was until an event marks it stale.
            getSaasConversation().setExtrasInfo(ModelConverterUtil.covertToSaasPbConversationExtras(info));
        } else {
            nativeSetExtraInfo(mNativeHandle, PbConverterUtil.convertToLocalPb(WwConversation.Extras.class, info));
        }
    }

    @Override
    public void setInfo(WwConversation.Conversation info) {
        Check.ensureInMainThread();
        // Both paths store info in mInfo before pushing it, so a native getInfo with mInfoChanged
        // already false returns exactly what was set here.
        if (isSaasConversation()) {
            mInfo = info;
            mSaasConversation.setInfo(ModelConverterUtil.covertToSaasPbConversation(info));
        } else {
            mInfo = info;
            nativeSetInfo(mNativeHandle, PbConverterUtil.convertToLocalPb(WwConversation.Conversation.class, info));
        }
    }

    public void setKeyExtrasInfo(WwConversation.KeyExtras info) {
        Check.ensureInMainThread();
        // A null info is logged and ignored. There is no SaaS branch: the bytes always go to the
        // native handle, serialized with MessageNano.toByteArray rather than PbConverterUtil.
        if (info == null) {
            Logger7.error(TAG, "setKeyExtrasInfo null extra error!");
            return;
        }

        nativeSetKeyExtraInfo(mNativeHandle, MessageNano.toByteArray(info));
    }

    public void FixSpecialConvName() {
        // FixSpecialConvName, GetShowTime and GetSortTime have no SaaS branch and always call the
        // native handle.
        Check.ensureInMainThread();
        nativeFixSpecialConvName(mNativeHandle);
    }

    public long GetShowTime() {
        Check.ensureInMainThread();
        return nativeGetShowTime(mNativeHandle);
    }

    public long GetSortTime() {
        Check.ensureInMainThread();
        return nativeGetSortTime(mNativeHandle);
    }

    @Override
    public int GetUnreadCount() {
        Check.ensureInMainThread();
        // From here on most queries share one shape: SaaS-backed objects ask the wrapped
        // conversation, otherwise the matching native method is called with mNativeHandle.
        if (isSaasConversation()) {
            return mSaasConversation.GetUnreadCount();
        }
        return nativeGetUnreadCount(mNativeHandle);
    }

    public User[] GetUserList(long[] vids) {
        Check.ensureInMainThread();
        if (isSaasConversation()) {
            // SaaS users are converted to local User models; the native path returns User objects
            // built by native code.
            return ModelConverterUtil.convertToLocalModelUserList(mSaasConversation.GetUserList(vids));
        } else {
            return nativeGetUserList(mNativeHandle, vids);
        }
    }

    public boolean IsAddMemberNeedConfirm() {
        Check.ensureInMainThread();
        if (isSaasConversation()) {
            return mSaasConversation.IsAddMemberNeedConfirm();
        } else {
            return nativeIsAddMemberNeedConfirm(mNativeHandle);
        }
    }

    public boolean IsAppConv() {
        Check.ensureInMainThread();
        if (isSaasConversation()) {
            return mSaasConversation.IsAppConv();
        } else {
            return nativeIsAppConv(mNativeHandle);
        }
    }

    public boolean IsBigExternalCRMRoom() {
        Check.ensureInMainThread();
        if (isSaasConversation()) {
            return mSaasConversation.IsBigExternalCRMRoom();
        } else {
            return nativeIsBigExternalCRMRoom(mNativeHandle);
        }
    }

    public boolean IsExternalCRMRoomWWA() {
        Check.ensureInMainThread();
        if (isSaasConversation()) {
            return mSaasConversation.IsExternalCRMRoomWWA();
        } else {
            return nativeIsExternalCRMRoomWWA(mNativeHandle);
        }
    }

    public boolean IsExternalCRMRoomWWB() {
        Check.ensureInMainThread();
        if (isSaasConversation()) {
            return mSaasConversation.IsExternalCRMRoomWWB();
        } else {
            return nativeIsExternalCRMRoomWWB(mNativeHandle);
        }
    }

    public boolean IsExternalCRMRoomWX() {
        Check.ensureInMainThread();
        if (isSaasConversation()) {
            return mSaasConversation.IsExternalCRMRoomWX();
        } else {
            return nativeIsExternalCRMRoomWX(mNativeHandle);
        }
    }

    /** The chatting-tag labels the conversation carries, one bit each (ConversationItem.getLabelIds). */
    public long GetLabelBits() {
        // Unlike most of its neighbours this query does not check the thread.
        if (isSaasConversation()) {
            return mSaasConversation.GetLabelBits();
        } else {
            return nativeGetLabelBits(mNativeHandle);
        }
    }

    /** The industry news conversation (its list row is an IndustryNewsConversationCellData). */
    public boolean IsIndustryNewsConv() {
        if (isSaasConversation()) {
            return mSaasConversation.IsIndustryNewsConv();
        } else {
            return nativeIsIndustryNewsConv(mNativeHandle);
        }
    }

    public boolean IsExternalGroup() {
        // IsExternalGroup, IsFirstWxRoom and IsNewHomeSchoolStudentConv only have a SaaS answer;
        // on the native path they always return false.
        if (isSaasConversation()) {
            return mSaasConversation.IsExternalGroup();
        }
        return false;
    }

    public boolean IsFirstWxRoom() {
        if (isSaasConversation()) {
            return getSaasConversation().IsFirstWxRoom();
        }
        return false;
    }

    public boolean IsNewHomeSchoolStudentConv() {
        if (isSaasConversation()) {
            return getSaasConversation().IsNewHomeSchoolStudentConv();
        }
        return false;
    }

    public boolean IsMarked() {
        // Both IsMarked and IsOpenAPIAppGroup return false for every backend.
        return false;
    }

    public boolean IsOpenAPIAppGroup() {
        return false;
    }

    public boolean IsRobotConv() {
        // Native-only: a SaaS-backed object still calls through mNativeHandle here.
        Check.ensureInMainThread();
        return nativeIsRobotConv(mNativeHandle);
    }

    public boolean IsWechatIntercommunicationConv() {
        Check.ensureInMainThread();
        return nativeIsWechatIntercommunicationConv(mNativeHandle);
    }

    /**
     * JNI entry points. Each takes the handle as an argument so callers pass mNativeHandle; those
     * returning byte[] are parsed by the Java wrappers as protobuf messages.
     */
    private native void nativeAddObserver(long nativeHandle, ConversationObserverInternal observer);

    private native boolean nativeFixSpecialConvName(long nativeHandle);

    private native String[] nativeGetAvatorList(long nativeHandle, long vid);

    private native byte[] nativeGetConvExtra(long nativeHandle);

    private native String nativeGetConversationDefaultName(long nativeHandle, boolean noRealName);

    private native ConversationMember[] nativeGetForbidSpeakMembers(long nativeHandle);

    private native byte[] nativeGetForbidSpeakMembersNew(long nativeHandle);

    private native byte[] nativeGetInfo(long nativeHandle);

    private native byte[] nativeGetLastMessage(long nativeHandle);

    private native long nativeGetLocalId(long nativeHandle);

    private native byte[] nativeGetMember(long nativeHandle, long vid);

    private native byte[] nativeGetMembers(long nativeHandle);

    private native byte[] nativeGetMembersCache(long nativeHandle);

    private native int nativeGetMembersCount(long nativeHandle);

    private native byte[] nativeGetMembersFilterApp(long nativeHandle);

    private native byte[] nativeGetMembersFilterAppAndGroupRobot(long nativeHandle);

    private native int nativeGetMembersFilterAppCount(long nativeHandle);

    private native int nativeGetMembersFilterGroupRobotCount(long nativeHandle);

    private native long nativeGetShowTime(long nativeHandle);

    private native long nativeGetSortTime(long nativeHandle);

    private native ConversationMember[] nativeGetUnForbidSpeakMembers(long nativeHandle);

    private native byte[] nativeGetUnForbidSpeakMembersNew(long nativeHandle);

    private native int nativeGetUnreadCount(long nativeHandle);

    private native User[] nativeGetUserList(long nativeHandle, long[] vids);

    private native boolean nativeHasMember(long nativeHandle, long vid);

    private native boolean nativeIsAddMemberNeedConfirm(long nativeHandle);

    private native boolean nativeIsAllForbidSpeak(long nativeHandle);

    private native boolean nativeIsAppConv(long nativeHandle);

    private native boolean nativeIsBigExternalCRMRoom(long nativeHandle);

    private native boolean nativeIsCrossDeployConversation(long nativeHandle);

    private native boolean nativeIsExternalCRMRoomWWA(long nativeHandle);

    private native boolean nativeIsExternalCRMRoomWWB(long nativeHandle);

    private native boolean nativeIsExternalCRMRoomWX(long nativeHandle);

    private native boolean nativeIsForbidQuitRoom(long nativeHandle);

    private native boolean nativeIsOpenNickName(long nativeHandle);

    private native boolean nativeIsOutContact(long nativeHandle);

    private native boolean nativeIsOwnerManagerOnly(long nativeHandle);

    private native boolean nativeIsRobotConv(long nativeHandle);

    private native long nativeGetLabelBits(long nativeHandle);

    private native boolean nativeIsIndustryNewsConv(long nativeHandle);

    private native boolean nativeIsWechatIntercommunicationConv(long nativeHandle);

    private native boolean nativeIsXidContactConv(long nativeHandle);

    private native void nativeRemoveObserver(long nativeHandle, ConversationObserverInternal observer);

    private native void nativeSetExtraInfo(long nativeHandle, byte[] info);

    private native void nativeSetInfo(long nativeHandle, byte[] data);

    private native void nativeSetKeyExtraInfo(long nativeHandle, byte[] data);

    private native boolean nativeUpdateMembers(long nativeHandle, User[] addmembers, User[] delMembers);

    public WwConversation.ConvMember[] getForbidSpeakMembers() {
        Check.ensureInMainThread();
        // The try covers both paths, so any failure, SaaS or native, yields an empty array rather
        // than null or an exception. The native side uses the byte[] variant, parsed as a
        // ConversationMemberList.
        try {
            if (isSaasConversation()) {
                return ModelConverterUtil.convertToLocalPbConversationConvMemberList(mSaasConversation.getForbidSpeakMembers());
            }
            return WwConversation.ConversationMemberList.parseFrom(nativeGetForbidSpeakMembersNew(mNativeHandle)).memberList;
        } catch (Throwable e) {
            return new WwConversation.ConvMember[0];
        }
    }

    public long[] GetFinancialDefaultAgreeVids(){
        // GetFinancialDefaultAgreeVids and GetFinancialDisagreeVids only have a SaaS answer; the
        // native path returns an empty array.
        if (isSaasConversation()) {
            return mSaasConversation.GetFinancialDefaultAgreeVids();
        }
        return new long[0];

    }

    public long[] GetFinancialDisagreeVids(){
        if (isSaasConversation()) {
            return mSaasConversation.GetFinancialDisagreeVids(
            );
        }
        return new long[0];

    }

    public WwConversation.ConvMember[] getMembers() {
        Check.ensureInMainThread();
        // Only the native parse sits inside the try, so an exception from the SaaS call reaches
        // the caller. This list is fetched fresh each call; getCacheMembers is the cached variant.
        if (isSaasConversation()) {
            return ModelConverterUtil.convertToLocalPbConversationConvMemberList(mSaasConversation.getMembers());
        }
        try {
            return WwConversation.ConversationMemberList.parseFrom(nativeGetMembers(mNativeHandle)).memberList;
        } catch (Throwable e) {
            return new WwConversation.ConvMember[0];
        }
    }

    /** The conversation's key for the service's calls by key: its type and remote id. */
    public LocalJNI.ConversationKey getKey() {
        // Calls requestInfo twice, each a fresh fetch that also overwrites mInfo, instead of
        // reading the cached getInfo value.
        LocalJNI.ConversationKey key = new LocalJNI.ConversationKey();
        key.type = requestInfo().type;
        key.remoteId = requestInfo().remoteId;
        return key;
    }

    @Override
    public WwConversation.Conversation getInfo() {
        // The SaaS path converts on every call with no caching, though it still stores the result
        // in mInfo.
        if (isSaasConversation()) {
            mInfo = ModelConverterUtil.convertToLocalPbConversation(mSaasConversation.getInfo());
            return mInfo;
        } else {
            // Double-checked refresh: the volatile read skips the lock in the common case, and the
            // second check inside the lock makes only one thread fetch after a change. requestInfo
            // checks the thread, so a refresh must happen on the main thread, while a cached read
            // does not. Example: onSetTop raises the flag, the next getInfo fetches and clears it,
            // and later calls return the same object until another event.
            if (mInfoChanged) {
                synchronized (this) {
                    if (mInfoChanged) {
                        mInfo = requestInfo();
                        // The flag is cleared even if requestInfo failed and returned null, so
                        // getInfo keeps returning null until the next event raises the flag again.
                        mInfoChanged = false;
                    }
                }

            }
            return mInfo;
        }
    }

    /**
     * Always goes to the backend, bypassing the cache, and leaves mInfoChanged untouched.
     */
    public WwConversation.Conversation requestInfo() {
        Check.ensureInMainThread();
        WwConversation.Conversation info = null;
        if (isSaasConversation()) {
            mInfo = ModelConverterUtil.convertToLocalPbConversation(mSaasConversation.requestInfo());
            return mInfo;
        } else {
            try {
                byte[] infoBytes = nativeGetInfo(mNativeHandle);
                // Any parse or conversion failure is printed and leaves info null, which is then
                // stored in mInfo.
                info = PbConverterUtil.convertToSaasPb(WwConversation.Conversation.class, infoBytes);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mInfo = info;
            return info;
        }
    }

    public boolean UpdateMembers(User[] addmembers, User[] delMembers) {
        Check.ensureInMainThread();
        if (isSaasConversation()) {
            return mSaasConversation.UpdateMembers(ModelConverterUtil.convertToSaasModelUserList(addmembers),
                    ModelConverterUtil.convertToSaasModelUserList(delMembers));
        }
        // The native call is made only when there is something to add. A null delMembers becomes
        // an empty array, and a removal-only call such as add=[] with del=[u] returns false
        // without reaching native code.
        if (addmembers != null && addmembers.length > 0) {
            boolean rs = nativeUpdateMembers(mNativeHandle, addmembers, (delMembers != null ? delMembers : new User[0]));
            // The member cache is marked stale whatever the native result, so the next
            // getCacheMembers reloads.
            setMemberChanged();
            return rs;
        }
        return false;
    }

    @Override
    public void AddObserver(IConversationObserver observer) {
        if (isSaasConversation()) {
            IConversationObserver conversationObserver = localToSaasObserverMap.get(observer);
            if (conversationObserver == null) {
                conversationObserver = newConversationObserver(weakObserver(observer));
            }
            localToSaasObserverMap.put(observer,conversationObserver);
            getSaasConversation().AddObserver(conversationObserver);
            return;
        }
        // Native path: under the list's lock the observer is added and updateInternalObserver
        // creates and registers the internal observer if none exists yet. That method checks the
        // thread, so this path must run on the main thread.
        synchronized (mOutObservers) {
            mOutObservers.addObserver(observer);
            updateInternalObserver();
        }
    }

    /**
     * Forwards every call to the given observer through a weak reference, so the wrapper kept as a
     * map value does not keep its key alive. Calls made after the observer is gone are dropped.
     */
    private static IConversationObserver weakObserver(IConversationObserver observer) {
        final WeakReference<IConversationObserver> ref = new WeakReference<IConversationObserver>(observer);
        return (IConversationObserver) Proxy.newProxyInstance(IConversationObserver.class.getClassLoader(),
                new Class<?>[]{IConversationObserver.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // Methods declared by Object, such as equals, hashCode and toString, are
                        // answered by the handler itself, so the proxy keeps a stable identity
                        // even after its referent is collected.
                        Object target = method.getDeclaringClass() == Object.class ? this : ref.get();
                        if (target == null) {
                            return null;
                        }
                        try {
                            return method.invoke(target, args);
                        } catch (InvocationTargetException e) {
                            // Unwraps the reflection wrapper so callers see the observer's own
                            // exception.
                            throw e.getCause();
                        }
                    }
                });
    }

    @NonNull
    private IConversationObserver newConversationObserver(final IConversationObserver observer) {
        return new ConvObsVidConvertWrapper(new IConversationObserver<com.tencent.wework.foundation.model.Conversation, com.tencent.wework.foundation.model.Message>() {

            @Override
            public void OnMailDirectDeceivingData(String s) {
                // Forwarded unchanged; there is nothing model-typed to convert.
                observer.OnMailDirectDeceivingData(s);
            }

            @Override
            public void OnAutoAckFlagChanged(com.tencent.wework.foundation.model.Conversation conversation, int oldFlag, int newFlag, com.tencent.wework.foundation.model.Message message) {
                observer.OnAutoAckFlagChanged(ModelConverterUtil.convertToLocalModelConversation(conversation),oldFlag,newFlag,ModelConverterUtil.convertToLocalModelMessage(message));
            }

            @Override
            public void OnBatchMessageUpdate(com.tencent.wework.foundation.model.Conversation conversation, @Nullable com.tencent.wework.foundation.model.Message[] messages) {
                // Forwarded with the SaaS conversation and messages unconverted, unlike the other
                // callbacks. This compiles because the target observer is a raw
                // IConversationObserver.
                observer.OnBatchMessageUpdate(conversation,messages);
            }

            @Override
            public void OnSetMark(com.tencent.wework.foundation.model.Conversation conversation) {
                observer.OnSetMark(ModelConverterUtil.convertToLocalModelConversation(conversation));
            }

            @Override
            public void OnSetReadReceipt(com.tencent.wework.foundation.model.Conversation conversation) {
                observer.OnSetReadReceipt(ModelConverterUtil.convertToLocalModelConversation(conversation));
            }

            @Override
            public void onAddMembers(com.tencent.wework.foundation.model.Conversation conversation) {
                observer.onAddMembers(ModelConverterUtil.convertToLocalModelConversation(conversation));
            }

            @Override
            public void onAddMessages(com.tencent.wework.foundation.model.Conversation conversation, com.tencent.wework.foundation.model.Message[] messages, boolean isSyncLocal) {
                observer.onAddMessages(ModelConverterUtil.convertToLocalModelConversation(conversation),ModelConverterUtil.convertToLocalModelMessageList(messages),isSyncLocal);
            }

            @Override
            public void onChangeOwner(com.tencent.wework.foundation.model.Conversation conversation) {
                observer.onChangeOwner(ModelConverterUtil.convertToLocalModelConversation(conversation));
            }

            @Override
            public void onDraftDidChange(com.tencent.wework.foundation.model.Conversation conversation) {
                observer.onDraftDidChange(ModelConverterUtil.convertToLocalModelConversation(conversation));
            }

            @Override
            public void onMeetingBarUpdated(com.tencent.wework.foundation.model.Conversation conversation) {
                observer.onMeetingBarUpdated(ModelConverterUtil.convertToLocalModelConversation(conversation));
            }

            @Override
            public void onMessageStateChange(com.tencent.wework.foundation.model.Conversation conversation, com.tencent.wework.foundation.model.Message message, int newState) {
                observer.onMessageStateChange(ModelConverterUtil.convertToLocalModelConversation(conversation),ModelConverterUtil.convertToLocalModelMessage(message),newState);
            }

            @Override
            public void onMessageUpdate(com.tencent.wework.foundation.model.Conversation conversation, com.tencent.wework.foundation.model.Message message) {
                observer.onMessageUpdate(ModelConverterUtil.convertToLocalModelConversation(conversation),ModelConverterUtil.convertToLocalModelMessage(message));
            }

            @Override
            public void onModifyName(com.tencent.wework.foundation.model.Conversation conversation) {
                observer.onModifyName(ModelConverterUtil.convertToLocalModelConversation(conversation));
            }

            @Override
            public void onPropertyChanged(com.tencent.wework.foundation.model.Conversation conversation) {
                observer.onPropertyChanged(ModelConverterUtil.convertToLocalModelConversation(conversation));
            }

            @Override
            public void onRemoveAllMessages(com.tencent.wework.foundation.model.Conversation conversation) {
                observer.onRemoveAllMessages(ModelConverterUtil.convertToLocalModelConversation(conversation));
            }

            @Override
            public void onRemoveMembers(com.tencent.wework.foundation.model.Conversation conversation) {
                observer.onRemoveMembers(ModelConverterUtil.convertToLocalModelConversation(conversation));
            }

            @Override
            public void onRemoveMessages(com.tencent.wework.foundation.model.Conversation conversation, com.tencent.wework.foundation.model.Message[] messages) {
                observer.onRemoveMessages(ModelConverterUtil.convertToLocalModelConversation(conversation),ModelConverterUtil.convertToLocalModelMessageList(messages));
            }

            @Override
            public void onSetAllBan(com.tencent.wework.foundation.model.Conversation conversation) {
                observer.onSetAllBan(ModelConverterUtil.convertToLocalModelConversation(conversation));
            }

            @Override
            public void onSetCollect(com.tencent.wework.foundation.model.Conversation conversation) {
                observer.onSetCollect(ModelConverterUtil.convertToLocalModelConversation(conversation));
            }

            @Override
            public void onSetConfirmAddMember(com.tencent.wework.foundation.model.Conversation conversation) {
                observer.onSetConfirmAddMember(ModelConverterUtil.convertToLocalModelConversation(conversation));
            }

            @Override
            public void onSetMembersBan(com.tencent.wework.foundation.model.Conversation conversation) {
                observer.onSetMembersBan(ModelConverterUtil.convertToLocalModelConversation(conversation));
            }

            @Override
            public void onSetOwnerManager(com.tencent.wework.foundation.model.Conversation conversation) {
                observer.onSetOwnerManager(ModelConverterUtil.convertToLocalModelConversation(conversation));
            }

            @Override
            public void onSetShield(com.tencent.wework.foundation.model.Conversation conversation) {
                observer.onSetShield(ModelConverterUtil.convertToLocalModelConversation(conversation));
            }

            @Override
            public void onSetTop(com.tencent.wework.foundation.model.Conversation conversation) {
                observer.onSetTop(ModelConverterUtil.convertToLocalModelConversation(conversation));
            }

            @Override
            public void onTypingStateUpdate(com.tencent.wework.foundation.model.Conversation conversation) {
                observer.onTypingStateUpdate(ModelConverterUtil.convertToLocalModelConversation(conversation));
            }

            @Override
            public void onUnReadCountChanged(com.tencent.wework.foundation.model.Conversation conversation, int oldCount, int newCount) {
                observer.onUnReadCountChanged(ModelConverterUtil.convertToLocalModelConversation(conversation),oldCount,newCount);
            }
        });
    }

    @Override
    public void RemoveObserver(IConversationObserver observer) {
        // The SaaS path looks up the wrapper built by AddObserver and passes it on, which is null
        // for an observer that was never added.
        if (isSaasConversation()) {
            IConversationObserver saasObserver = localToSaasObserverMap.get(observer);
            getSaasConversation().RemoveObserver(saasObserver);
            // The entry is kept, since other conversations may share this wrapper; the weak key
            // drops it once the observer is gone.
            return;
        }
        // The internal observer stays registered even when the last outside observer is removed,
        // since updateInternalObserver acts only when the list is non-empty; it is released in
        // finalize.
        synchronized (mOutObservers) {
            mOutObservers.removeObserver(observer);
            updateInternalObserver();
        }
    }

    /**
     * Called by AddObserver and RemoveObserver while they hold mOutObservers. It only ever creates
     * and registers the internal observer, once, and never unregisters it.
     */
    private void updateInternalObserver() {
        Check.ensureInMainThread();
        if (!mOutObservers.isEmpty()) {
            if (mInternalObserver != null) {
                return;
            }
            // Each callback first marks the relevant cache stale and then notifies, so an outside
            // observer that calls getInfo or getCacheMembers inside its callback already gets
            // fresh data.
            mInternalObserver = new ConversationObserverInternal() {
                @Override
                public void onSetOpenNickName(final Conversation conv) {
                    mInfoChanged = true;
                    mOutObservers.Notify("onSetOpenNickName", conv);
                }

                // This callback and OnMailDirectDeceivingData have empty bodies, so on the native
                // path these two events are not passed to outside observers.
                @Override
                public void OnBatchMessageUpdate(Conversation con, @Nullable Message[] messages) {

                }

                @Override
                public void OnMailDirectDeceivingData(@Nullable String s) {

                }

                @Override
                public void OnAutoAckFlagChanged(Conversation conversation, int oldFlag, int newFlag, Message sentMessage) {
                    // Only this callback logs after notifying and does not mark the info stale.
                    mOutObservers.Notify("OnAutoAckFlagChanged", conversation, oldFlag, newFlag, sentMessage);
                    Logger7.d(TAG, "OnAutoAckFlagChanged oldFlag", oldFlag, "newFlag", newFlag, "sentMessage", sentMessage);
                }

                @Override
                public void OnSetMark(Conversation conv) {
                    mInfoChanged = true;
                    mOutObservers.Notify("OnSetMark", conv);
                }

                @Override
                public void OnSetReadReceipt(Conversation conv) {
                    mInfoChanged = true;
                    mOutObservers.Notify("OnSetReadReceipt", conv);
                }

                @Override
                public void onAddMembers(Conversation conv) {
                    // Member events mark only the member cache through the synchronized
                    // setMemberChanged; the cached info is left in place.
                    setMemberChanged();
                    mOutObservers.Notify("onAddMembers", conv);
                }

                @Override
                public void onAddMessages(Conversation conv, Message[] messages, boolean isSyncLocal) {
                    mInfoChanged = true;
                    mOutObservers.Notify("onAddMessages", conv, messages, isSyncLocal);
                }

                @Override
                public void onChangeOwner(Conversation conv) {
                    mInfoChanged = true;
                    mOutObservers.Notify("onChangeOwner", conv);
                }

                @Override
                public void onDraftDidChange(Conversation conv) {
                    mInfoChanged = true;
                    mOutObservers.Notify("onDraftDidChange", conv);
                }

                @Override
                public void onMeetingBarUpdated(Conversation conv) {
                    Logger7.v(TAG, "meeting_bar before notify in  wwlocal");
                    mInfoChanged = true;
                    mOutObservers.Notify("onMeetingBarUpdated", conv);
                    Logger7.d(TAG, "onMeetingBarUpdated");
                }

                @Override
                public void onMessageStateChange(Conversation conv, Message message, int newState) {
                    mInfoChanged = true;
                    mOutObservers.Notify("onMessageStateChange", conv, message, newState);
                }

                @Override
                public void onMessageUpdate(Conversation conv, Message message) {
                    mInfoChanged = true;
                    mOutObservers.Notify("onMessageUpdate", conv, message);
                }

                @Override
                public void onModifyName(Conversation conv) {
                    mInfoChanged = true;
                    mOutObservers.Notify("onModifyName", conv);
                }

                @Override
                public void onPropertyChanged(Conversation conv) {
                    mInfoChanged = true;
                    // A property change also invalidates the member cache for manually sorted
                    // conversations. isManualSort calls getInfo on conv, and if conv is this
                    // object its flag was just raised, so a refetch happens here on the main
                    // thread.
                    if (conv != null && conv.isManualSort()) {
                        mMemberChanged = true;
                    }
                    mOutObservers.Notify("onPropertyChanged", conv);
                }

                @Override
                public void onRemoveAllMessages(Conversation conv) {
                    mInfoChanged = true;
                    mOutObservers.Notify("onRemoveAllMessages", conv);
                }

                @Override
                public void onRemoveMembers(Conversation conv) {
                    setMemberChanged();
                    mOutObservers.Notify("onRemoveMembers", conv);
                }

                @Override
                public void onRemoveMessages(Conversation conv, Message[] messages) {
                    mInfoChanged = true;
                    mOutObservers.Notify("onRemoveMessages", conv, messages);
                }

                @Override
                public void onSetAllBan(Conversation conv) {
                    mInfoChanged = true;
                    mOutObservers.Notify("onSetAllBan", conv);
                }

                @Override
                public void onSetCollect(Conversation conv) {
                    mInfoChanged = true;
                    mOutObservers.Notify("onSetCollect", conv);
                }

                @Override
                public void onSetConfirmAddMember(Conversation conv) {
                    mInfoChanged = true;
                    mOutObservers.Notify("onSetConfirmAddMember", conv);
                }

                @Override
                public void onSetMembersBan(Conversation conv) {
                    mInfoChanged = true;
                    mOutObservers.Notify("onSetMembersBan", conv);
                }

                @Override
                public void onSetOwnerManager(Conversation conv) {
                    mInfoChanged = true;
                    mOutObservers.Notify("onSetOwnerManager", conv);
                }

                @Override
                public void onSetShield(Conversation conv) {
                    mInfoChanged = true;
                    mOutObservers.Notify("onSetShield", conv);
                }

                @Override
                public void onSetTop(Conversation conv) {
                    mInfoChanged = true;
                    mOutObservers.Notify("onSetTop", conv);
                }

                @Override
                public void onTypingStateUpdate(Conversation conv) {
                    mInfoChanged = true;
                    mOutObservers.Notify("onTypingStateUpdate", conv);
                }

                @Override
                public void onUnReadCountChanged(Conversation conv, int oldCount, int newCount) {
                    // The three-argument form forwards to the four-argument one with false, so
                    // outside observers always receive onUnReadCountChanged with four arguments.
                    onUnReadCountChanged(conv, oldCount, newCount, false);
                }

                @Override
                public void onUnReadCountChanged(Conversation conv, int oldCount, int newCount, boolean flag) {
                    mInfoChanged = true;
                    mOutObservers.Notify("onUnReadCountChanged", conv, oldCount, newCount, flag);
                }
            };
            // SaaS conversations are observed through the SaaS model, not natively
            if (isSaasConversation()) {
                return;
            }
            nativeAddObserver(mNativeHandle, mInternalObserver);
        }

    }

    @Override
    public void finalize() {
        if (mNativeHandle != 0) {
            // Release runs later on a TaskExecutor2 task rather than on the finalizer thread. The
            // native observer is unregistered before it is freed, and only then is this object's
            // own handle freed and zeroed.
            TaskExecutor2.post(new Runnable() {
                @Override
                public void run() {
                    if (mInternalObserver != null) {
                        // SaaS conversations have no native observer to release
                        if (isSaasConversation()) {
                            return;
                        }
                        nativeRemoveObserver(mNativeHandle, mInternalObserver);
                        mInternalObserver.Free(7);
                        mInternalObserver = null;
                    }
                    Free(3);
                    mNativeHandle = 0;
                }
            });
        }
    }

    public WwMessage.Message fetchLastMessage() {
        Check.ensureInMainThread();
        // The SaaS result is returned as is and is not stored in mLastMessage.
        if (isSaasConversation()) {
            return getSaasConversation().fetchLastMessage();
        }
        try {
            byte[] lastMessageBytes = nativeGetLastMessage(mNativeHandle);
            // Parsed directly, without the conversion step that getLastMessage applies; any
            // failure leaves mLastMessage null and returns null.
            mLastMessage = WwMessage.Message.parseFrom(lastMessageBytes);
        } catch (Throwable e) {
            mLastMessage = null;
        }
        return mLastMessage;
    }

    /**
     * The native path reads the cached info, so it returns 0 when the info or its extras are
     * missing.
     */
    public int getAutoReplySwitchOpen() {
        if (isSaasConversation()) {
            return getSaasConversation().getAutoReplySwitchOpen();
        }
        WwConversation.Conversation info = getInfo();
        if (info == null) {
            return 0;
        }
        WwConversation.Extras extras = info.extras;
        return extras == null ? 0 : extras.autoReplyType;
    }

    public String[] getAvatorList(long vid) {
        Check.ensureInMainThread();
        if (isSaasConversation()) {
            return mSaasConversation.getAvatorList(vid);
        }
        return nativeGetAvatorList(mNativeHandle, vid);
    }

    /**
     * Synchronized on this, the same monitor as setMemberChanged, so a stale mark cannot
     * interleave with a reload. The SaaS path is not cached.
     */
    public synchronized WwConversation.ConvMember[] getCacheMembers() {
        Check.ensureInMainThread();
        if (isSaasConversation()) {
            return ModelConverterUtil.convertToLocalPbConversationConvMemberList(mSaasConversation.getCacheMembers());
        }
        // Reloads when marked stale or when the cache is empty according to WwUtil.isEmpty. An
        // empty result from native is therefore fetched again on each call.
        if (mMemberChanged || WwUtil.isEmpty(mMembers)) {
            try {
                byte[] membersBytes = nativeGetMembersCache(mNativeHandle);

                WwConversation.ConversationMemberList conversationMemberList = WwConversation.ConversationMemberList.parseFrom(membersBytes);
                mMembers = conversationMemberList.memberList;
                // On a failed fetch or parse the old cache is kept and the flag stays raised, so
                // the next call retries; before any success the result is null.
                mMemberChanged = false;
            } catch (Throwable e) {
            }
        }
        return mMembers;
    }

    public WwConversation.Extras getConvExtra() {
        Check.ensureInMainThread();
        if (isSaasConversation()) {
            return ModelConverterUtil.convertToLocalPbConversationExtras(mSaasConversation.getConvExtra());
        }
        try {
            byte[] convExtraBytes = nativeGetConvExtra(mNativeHandle);
            // Any failure on the native path returns null rather than empty extras.
            return PbConverterUtil.convertToSaasPb(WwConversation.Extras.class, convExtraBytes);
        } catch (Throwable e) {
            return null;
        }
    }

    public String getDefaultName(boolean noRealName) {
        Check.ensureInMainThread();
        if (isSaasConversation()) {
            return mSaasConversation.getDefaultName(noRealName);
        }
        return nativeGetConversationDefaultName(mNativeHandle, noRealName);
    }

    /**
     * The end time is compared in seconds, and -1 is treated as having no end. Example with now =
     * 1000: an end of 900 gives false, while 1100 or -1 gives true. Missing info or key extras
     * also give false.
     */
    public boolean getIsInactive() {
        WwConversation.Conversation info = getInfo();
        if (info != null) {
            WwConversation.KeyExtras keyExtras = info.keyExtras;
            if (keyExtras != null) {
                long shieldEndTime = keyExtras.shieldEndTime;
                long now = System.currentTimeMillis() / 1000;
                if (shieldEndTime != -1 && shieldEndTime <= now) {
                    return false;
                }
                Logger7.d(TAG, "isInActivity true shieldEndTime: ", shieldEndTime, " nowtime: ", now);
                return true;
            }

        }
        Logger7.v(TAG, "isInActivity false is null");
        return false;
    }

    public boolean getIsOutContact() {
        Check.ensureInMainThread();
        if (isSaasConversation()) {
            //if Saas , convert to true directly.
            return true;
        }
        return nativeIsOutContact(mNativeHandle);
    }

    public boolean getIsGroupNameModificationForbidden() {
        if (isSaasConversation()) {
            return getSaasConversation().getIsGroupNameModificationForbidden();
        }
        // Tests bit 0 of the extras' newFlag: newFlag 5 gives true, 4 gives false.
        return (currentExtraNewFlag() & 1L) != 0;
    }

    public long currentExtraNewFlag() {
        if (isSaasConversation()) {
            return getSaasConversation().currentExtraNewFlag();
        }
        // The native path reads the cached info and returns 0 when the info or its extras are
        // missing.
        WwConversation.Conversation info = getInfo();
        if (info == null) {
            return 0;
        }
        WwConversation.Extras extras = info.extras;
        return extras == null ? 0 : extras.newFlag;
    }

    public boolean enableExteralAdmin() {
        if (isSaasConversation()) {
            return getSaasConversation().enableExteralAdmin();
        }
        // Calls getInfo up to three times; each call returns the cached object unless an event
        // raised the flag in between.
        if (getInfo() != null && getInfo().extras != null) {
            return getInfo().extras.isWwwxRoomAdmin;
        }
        return false;
    }

    public boolean getIsAllForbidSpeak() {
        Check.ensureInMainThread();
        if (isSaasConversation()) {
            return mSaasConversation.getIsAllForbidSpeak();
        }
        return nativeIsAllForbidSpeak(mNativeHandle);
    }

    public boolean getIsOwnerManagerOnly() {
        Check.ensureInMainThread();
        if (isSaasConversation()) {
            return mSaasConversation.getIsOwnerManagerOnly();
        }
        return nativeIsOwnerManagerOnly(mNativeHandle);
    }

    @Override
    public boolean getIsShield() {
        WwConversation.Conversation info = getInfo();
        if (info != null) {
            WwConversation.KeyExtras keyExtras = info.keyExtras;
            if (keyExtras != null) {
                long shieldEndTime = keyExtras.shieldEndTime;
                long nowTime = System.currentTimeMillis() / 1000;
                // Shielded while the end time, in seconds, is -1 or still in the future. Example
                // with now = 1000: 1100 gives true and 900 gives false.
                if (shieldEndTime == -1 || shieldEndTime > nowTime) {
                    return true;
                }
                return false;
            }

        }
        Logger7.v(TAG, "isInActivity false is null");
        return false;
    }

    public WwMessage.Message getLastMessage() {
        Check.ensureInMainThread();
        if (isSaasConversation()) {
            WwMessage.Message msg = ModelConverterUtil.convertToLocalPbMessage(mSaasConversation.getLastMessage());
            return msg;
        }
        WwMessage.Message lastMessage = null;
        try {
            byte[] msgBytes = nativeGetLastMessage(mNativeHandle);
            // The parsed message goes through PbConverterToSaasUtilHelper with
            // isSaasConversation(), which is false on this path. Any failure returns null.
            lastMessage = PbConverterToSaasUtilHelper.convertPbToSaasForMessage(WwMessage.Message.parseFrom(msgBytes), isSaasConversation());
        } catch (Throwable e) {
        }
        return lastMessage;
    }

    public long getLocalId() {
        Check.ensureInMainThread();
        if (isSaasConversation()) {
            return mSaasConversation.getLocalId();
        }
        return nativeGetLocalId(mNativeHandle);
    }

    public WwConversation.ConvMember getMemberByVid(long vid) {
        Check.ensureInMainThread();
        try {
            if (isSaasConversation()) {
                return ModelConverterUtil.convertToLocalPbConversationConvMember(mSaasConversation.getMemberByVid(vid));
            }

            byte[] memberBytes = nativeGetMember(mNativeHandle, vid);
            WwConversation.ConvMember convMember = WwConversation.ConvMember.parseFrom(memberBytes);
            return convMember;
        } catch (Throwable e) {
            // A failure returns an empty ConvMember rather than null, so callers cannot tell a
            // missing member by a null check.
            return new WwConversation.ConvMember();
        }
    }

    public int getMemberCount() {
        Check.ensureInMainThread();
        if (isSaasConversation()) {
            return mSaasConversation.getMemberCount();
        }
        return nativeGetMembersCount(mNativeHandle);
    }

    public WwConversation.ConvMember[] getMembersFilterApp() {
        Check.ensureInMainThread();
        if (isSaasConversation()) {
            return ModelConverterUtil.convertToLocalPbConversationConvMemberList(mSaasConversation.getMembersFilterApp());
        }
        try {
            return WwConversation.ConversationMemberList.parseFrom(nativeGetMembersFilterApp(mNativeHandle)).memberList;
        } catch (Throwable e) {
            // Unlike the other member lists, a failure here is logged before the empty array is
            // returned.
            Logger7.error(TAG, "getMembersFilterApp", mNativeHandle, this, e);
            Logger7.v(TAG, "getMembersFilterApp return empty", mNativeHandle, this);
            return new WwConversation.ConvMember[0];
        }
    }

    public WwConversation.ConvMember[] getMembersFilterAppAndGroupRobot() {
        Check.ensureInMainThread();
        try {
            // The try covers the SaaS conversion as well, so either backend falling through gives
            // an empty array.
            if (isSaasConversation()) {
                return ModelConverterUtil.convertToLocalPbConversationConvMemberList(mSaasConversation.getMembersFilterAppAndGroupRobot());
            }
            return WwConversation.ConversationMemberList.parseFrom(nativeGetMembersFilterAppAndGroupRobot(mNativeHandle)).memberList;
        } catch (Throwable e) {
            return new WwConversation.ConvMember[0];
        }
    }

    public int getMembersFilterAppAndRobotCount() {
        Check.ensureInMainThread();
        if (isSaasConversation()) {
            return mSaasConversation.getMembersFilterAppAndRobotCount();
        }
        // The native count comes from nativeGetMembersFilterAppCount.
        return nativeGetMembersFilterAppCount(mNativeHandle);
    }

    public int getMembersFilterGroupRobotCount() {
        Check.ensureInMainThread();
        if (isSaasConversation()) {
            return mSaasConversation.getMembersFilterGroupRobotCount();
        }
        return nativeGetMembersFilterGroupRobotCount(mNativeHandle);
    }

    public com.tencent.wework.foundation.model.Conversation getSaasConversation() {
        return mSaasConversation;
    }

    public int getType() {
        // Only SaaS-backed objects report a type; the native path returns 0.
        if (isSaasConversation()) {
            return mSaasConversation.getType();
        }
        return 0;
    }

    public WwConversation.ConvMember[] getUnForbidSpeakMembers() {
        Check.ensureInMainThread();
        try {
            if (isSaasConversation()) {
                return ModelConverterUtil.convertToLocalPbConversationConvMemberList(mSaasConversation.getUnForbidSpeakMembers());
            }
            return WwConversation.ConversationMemberList.parseFrom(nativeGetUnForbidSpeakMembersNew(mNativeHandle)).memberList;
        } catch (Throwable e) {
            return new WwConversation.ConvMember[0];
        }
    }

    public boolean hasMember(long vid) {
        Check.ensureInMainThread();
        if (isSaasConversation()) {
            return mSaasConversation.hasMember(vid);
        }
        return nativeHasMember(mNativeHandle, vid);
    }

    public boolean hasSaasConversation() {
        // True whenever a SaaS conversation is attached, even if this object also has its own
        // native handle and so is not routed to it.
        return mSaasConversation != null;
    }

    public boolean hasWechatMember() {
        Check.ensureInMainThread();
        // Native-only, with no SaaS branch.
        return nativeIsXidContactConv(mNativeHandle);
    }

    public boolean isConversationDataValid() {
        // True for SaaS-backed objects or a strictly positive handle, so 0 and negative handles
        // count as invalid.
        return isSaasConversation() || mNativeHandle > 0;
    }

    public boolean isCrossDeployConversation() {
        WwConversation.Conversation info = getInfo();
        // Decided from the cached info alone: true only when localExtras exists and
        // deploySourceType is exactly 1. The native query of the same name is not called here.
        if (info == null || info.localExtras == null || info.localExtras.deploySourceType != 1) {
            return false;
        }
        return true;
    }

    public boolean isExternalCustomerService() {
        return false;
    }

    public boolean isForbidQuitRoom() {
        Check.ensureInMainThread();
        if (isSaasConversation()) {
            // isForbidQuitRoom and isOpenNickName always answer true for SaaS-backed objects
            // without asking the wrapped conversation.
            return true;
        }
        return nativeIsForbidQuitRoom(mNativeHandle);
    }

    public boolean isInnerCustomerService() {
        if (isSaasConversation()) {
            return mSaasConversation.isInnerCustomerService();
        }
        return false;
    }

    public boolean isManualSort() {
        WwConversation.Conversation info = getInfo();
        // True only when cached info exists and orderType is exactly 1.
        return info != null && info.orderType == 1;
    }

    public boolean isOpenNickName() {
        Check.ensureInMainThread();
        if (isSaasConversation()) {
            return true;
        }
        return nativeIsOpenNickName(mNativeHandle);
    }

    public boolean isReceiverInternalCustomer() {
        if (isSaasConversation()) {
            return mSaasConversation.isReceiverInternalCustomer();
        }
        return false;
    }

    /**
     * SaaS-backed only when this object has no native handle of its own
     * and the wrapped SaaS conversation has a valid one.
     */
    public boolean isSaasConversation() {
        // Example: an own handle of 0 with a SaaS handle of 5 routes to SaaS, while an own handle
        // of 7 stays native whatever is attached.
        return mNativeHandle <= 0 && mSaasConversation != null &&
                mSaasConversation.getNativeHandle() >0;
    }

    /**
     * Synchronized so it waits for any getCacheMembers reload in progress; the true set here then
     * survives that reload's reset to false.
     */
    public synchronized void setMemberChanged() {
        mMemberChanged = true;
    }

    public void setSaasConversation(com.tencent.wework.foundation.model.Conversation saasConversation) {
        // Does not touch mNativeHandle, so attaching a SaaS conversation to an object with a
        // positive handle leaves it on the native path.
        mSaasConversation = saasConversation;
    }

    public Conversation(com.tencent.wework.foundation.model.Conversation saasConversation) {
        // Does not call init, so no handle check or report is made for objects built this way.
        setSaasConversation(saasConversation);
    }

    public com.tencent.wework.foundation.model.Conversation toSaasConversation() {
        // Conversion is delegated entirely to ModelConverterUtil.
        return ModelConverterUtil.convertToSaasModelConversation(this);
    }

    @Override
    public String toString() {
        // Goes through getInfo, so printing a stale native conversation fetches its info, and that
        // fetch requires the main thread.
        WwConversation.Conversation info = getInfo();
        return info == null ? "Conversation : null" : "Conversation : Local: " + info.id + " remote: " + info.remoteId + " type:" + info.type;
    }
}
