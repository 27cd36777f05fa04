/*
 * Holds the integer codes and the protobuf-nano message classes for hongbao data, all nested in
 * one interface. Every message class runs the same cycle: its constructor calls clear() to set
 * defaults, writeTo and computeSerializedSize emit or count only the fields that differ from those
 * defaults and must agree field for field, and mergeFrom reads tags until 0. Result classes nest
 * HongBaoRecvInfo, WWMaterialInfo, ItilHBExtra, WWHbPayInInfo, HongbaoAuthWin and InterceptWin, so
 * one parse drives the nested parsers through readMessage. Unknown tags are kept by
 * storeUnknownField and written out again by super.writeTo, so they survive a parse and re-encode.
 */
package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import com.google.protobuf.nano.WireFormatNano;
import java.util.Arrays;

/**
 * Serves only as a namespace. Every field declared in an interface is implicitly public static
 * final, and every nested class is implicitly public static. The classes below that are written as
 * plain "final class" are therefore reached and used exactly like the ones marked public static,
 * as WwRedenvelopes.Name.
 */
public interface WwRedenvelopes {
  /**
   * Values in this block repeat: 3 is both IncentiveHongBao and SingleCommonHongBao, 4 is both
   * GroupCommonHongBao and StartupHongBao, 5 is ItilHongBao and ItilActiveHongBao, 6 is MchHongBao
   * and ItilInviteHongBao, and 7 is QYAPICommonHongBao and YearHongBao. An int alone cannot say
   * which name it came from, and a Java switch cannot use both names of a pair as case labels,
   * because duplicate case values do not compile.
   */
  public static final int CommonHongBao                      =1;
  public static final int RandomHongBao                      =2;
  public static final int GroupCommonHongBao                 =4;
  public static final int IncentiveHongBao                   =3;
  public static final int SingleCommonHongBao                =3;
  public static final int StartupHongBao                     =4;
  public static final int MchHongBao                         =6;
  public static final int QYAPICommonHongBao                 =7 ;
  public static final int YearHongBao                        =7 ;
  public static final int ItilInviteCorpRegHongbao           =9 ;
  public static final int ItilHongBao                        =5;
  public static final int ItilInviteHongBao                  =6;
  public static final int ItilActiveHongBao                  =5;
  /**
   * These two pairs restart at 1 and 2. A value of 1 therefore equals CommonHongBao,
   * LikeSubHongBao and SendHongBao at once, so compare a value only against the set that matches
   * the field being read.
   */
  public static final int LikeSubHongBao                     =1;
  public static final int FlowerSubHongBao                   =2;
  public static final int SendHongBao                        =1;
  public static final int RecvHongBao                        =2;
  /**
   * Success is 0, and every failure code declared in this interface is negative, between -1900001
   * and -1900068. A sign test therefore separates success from any of them, but a positive value
   * matches none of these names.
   */
  public static final int EmHongBaoSvrErrorCode_OK           = 0;               // 成功
  // 错误码
  public static final int EmHongBaoSvrErrorCode_NoWxAuth                  = -1900001;
  /**
   * The codes are not declared in numeric order: -1900013 to -1900017 come before -1900002 to
   * -1900006, and later codes jump to -1900034, -1900036, -1900050 and -1900068. Scan the whole
   * list before adding a code, so that no value is reused.
   */
  public static final int EmHongBaoSvrErrorCode_RankingListYearInvalid    = -1900013;
  public static final int EmHongBaoSvrErrorCode_NoHongBaoTicket           = -1900014; // 该用户无红包
  public static final int EmHongBaoSvrErrorCode_WXRiskControlErr          = -1900015; // 微信侧团队风控失败
  public static final int EmHongBaoSvrErrorCode_UnSupportWXVersion         = -1900016; // 微信版本过低，不支持企业红包
  public static final int EmHongBaoSvrErrorCode_HongBaoShareNotPermit     = -1900017;

  /**
   * Each name here is a plain int constant. Code that switches on a received error code can use
   * each value at most once, so a new code must not reuse any number already listed in this
   * interface.
   */
  public static final int EmHongBaoSvrErrorCode_NoReceivePermission       = -1900002; // 无领取权限
  public static final int EmHongBaoSvrErrorCode_SvrInternalErr            = -1900003; // 后台内部错误
  public static final int EmHongBaoSvrErrorCode_PayFail                   = -1900004; // 支付失败
  public static final int EmHongBaoSvrErrorCode_WxAuthInvalid             = -1900005; // 无效的微信授权
  public static final int EmHongBaoSvrErrorCode_ParamInvalid              = -1900006; // 参数非法
  public static final int EmHongBaoSvrErrorCode_WxAccountBanned           = -1900018; // 微信号被封禁，不允许领取红包
  public static final int EmHongBaoSvrErrorCode_LishiPayInvalidCompany    = -1900019;
  public static final int EmHongBaoSvrErrorCode_LishiPayed                = -1900020; // 该红包已经领完
  public static final int EmHongBaoSvrErrorCode_LishiOver                 = -1900021; // 该红包已经过期了
  public static final int EmHongBaoSvrErrorCode_LishiCancel               = -1900022; // 该红包已经被员工撤回
  public static final int EmHongBaoSvrErrorCode_LishiNetErrDefault        = -1900023;
  public static final int EmHongBaoSvrErrorCode_ItilHBPoolIssue           = -1900034; // 红包池异常
  /**
   * The WWErrHongBao names share the same numeric space as the EmHongBaoSvrErrorCode_ names. They
   * are distinguished only by value, not by prefix.
   */
  public static final int WWErrHongBaoWxAccountVerified                  = -1900036;
  public static final int WWErrHongBaoNotRealname = -1900050; // 微信的账号未实名


  
  /**
   * Status values run from 1 to 10, with no entry for 0. An int status field left at its cleared
   * value 0 therefore matches none of these names.
   */
  public static final int HongBaoWaitingForPay      = 1 ;   //红包等待支付
  public static final int HongBaoAvailable          = 2 ;   //红包可用，未被领过
  public static final int HongBaoFullySent          = 3 ;       //红包未领完
  public static final int HongBaoFullRecv           = 4 ;       //红包被领完
  public static final int HongBaoReturn             = 5 ;       //红包已退还
  public static final int HongBaoPermissionDenied   = 6 ;       //无操作权限
  public static final int HongBaoPayFail            = 7 ;     //支付失败
  public static final int HongBaoAlreadyRecv        = 8 ; //已领取
  public static final int HongBaoRecvSuccess        = 9 ; //领取成功
  public static final int HongBaoExpire             = 10 ; //红包过期，没有领完
  /**
   * HongBaoRecved, HongBaoPartlySent and HongBaoPartlyRecv restart at 1, 2 and 3. They collide
   * with HongBaoWaitingForPay, HongBaoAvailable and HongBaoFullySent above, so the two sets must
   * be kept apart when comparing.
   */
  public static final int HongBaoRecved             = 1 ;
  public static final int HongBaoPartlySent         = 2 ;
  public static final int HongBaoPartlyRecv         = 3 ;
  // ###网关的错误码，小于等于 0。
  public static final int WWErrHongBaoLishiTooEarlyToPay         = -1900024;
  /**
   * The WWErrHongBaoLishi codes continue the Lishi numbering from -1900024 to -1900027. That block
   * follows directly after EmHongBaoSvrErrorCode_LishiNetErrDefault at -1900023.
   */
  public static final int WWErrHongBaoLishiRecvNoVid             = -1900025; // 无缓存的vid,需要在web拉取红包列表后，才能查询某个红包详情
  public static final int WWErrHongBaoLishiUpdateInvalid         = -1900026; // 在线更新状态，状态机不能这样更新
  public static final int WWErrHongBaoLishiPaying                = -1900027; // 正在支付，请求稍后重试
  /**
   * These extend the type numbers of the first block, which uses 1 to 7 and 9 but not 8, 10 or 11.
   * So MchHongBao_Magic at 8, RandomItilHongbao at 10 and ItilGoodMorningHongBao at 11 do not
   * collide with any value there.
   */
  public static final int ItilGoodMorningHongBao   = 11;   // 信息流早安红包
  public static final int RandomItilHongbao        = 10;   // 随机留存红包
  public static final int MchHongBao_Magic         = 8;    // 魔法红包
  /**
   * The ITIL_HB names form two sets that each start at 0: ITIL_HB_DEFAULT and
   * ITIL_HB_RANDOM_DEFAULT. An int field that was never set, which clears to 0, reads as the
   * default of either set.
   */
  public static final int ITIL_HB_DEFAULT            = 0;	   // 普通红包
  public static final int ITIL_HB_WX_FRI_CHAIN       = 1;	   // 朋友链
  public static final int ITIL_HB_DEPART_COL         = 2;	   // 院系横向
  public static final int ITIL_HB_RANDOM_DEFAULT     = 0;	    // 拼手气红包
  public static final int ITIL_HB_RANDOM_FULLRECV    = 1;   	// 人满即抢
  public static final int ITIL_HB_RANDOM_PERSON_FULL = 2;   	// 先到先抢

  /**
   * The amount-type set starts at 1, so a field holding one of these values differs from an
   * untouched int field, which is 0.
   */
  public static final int ITIL_HB_AMOUNT_TYPE_BIG    = 1;   	// 大额
  public static final int ITIL_HB_AMOUNT_TYPE_SMALL  = 2;   	// 小额

  /**
   * This single system-message code is 1. A zero in the same place means none is set.
   */
  public static final int HongBaoSysMsgPayFail = 1;

  // iOS `H5红包封面设置接口` 入参
  public static final int HBS_GET = 0;
  /**
   * HBS_GET is 0, the same as any cleared int, so a field carrying these values that is left unset
   * reads as HBS_GET. Only HBS_SET_DEFAULT, which is 1, has to be written explicitly.
   */
  public static final int HBS_SET_DEFAULT = 1;

  // 专属红包封面信息
  public static final int E_MATERIAL_DEFAULT = 0;
  /**
   * E_MATERIAL_DEFAULT is 0, the cleared value of any int field. Only E_MATERIAL_NEW, which is 1,
   * is distinguishable from a field that was never set.
   */
  public static final int E_MATERIAL_NEW = 1;
  // 特殊标志位，按位与
  public static final int E_MATERIAL_FLAG_TEST = 1;												// 是否为待上线的测试素材
  public static final int E_MATERIAL_FLAG_TRY = 1 << 1;												// 是否试用素材
  public static final int E_MATERIAL_FLAG_AUTO_GEN = 4;  				//是否为动态生成的素材

  // 用户红包封面获得信息
  public static final int HBSKIN_HAS_GOT = 1;		// 已获得
  /**
   * This set runs from 1 to 3, so 0 means that no state was set.
   */
  public static final int HBSKIN_NOT_GET = 2; 		// 未获得
  public static final int HBSKIN_EXHAUST = 3;		// 名额已满
  

 // 卡片打开单按钮的枚举值
  public static final int WIN_WITH_ONE_BUTTON = 1;
  
  // 卡片打开双按钮的枚举值
    public static final int WIN_WITH_TWO_BUTTON = 2;
    //后台风控错误
    public static final int WWErrHongbaoRiskInterceptWin = -1900068;//触发红包风控
 // 授权状态
    // 0：未授权，由默认值0标识为未授权。
 // 1：初始状态。
 // 2：已授权。
 // 3：拒绝授权。
    public static final int HONGBAO_AUTH_STATUS_NONE=0;
     /**
      * The auth states are declared out of numeric order: INIT is 1, ACCEPT is 2 and REJECT is 3.
      * HongbaoAuthWin.authStatus clears to 0, which equals HONGBAO_AUTH_STATUS_NONE, and its
      * writeTo skips 0. A message in the NONE state therefore carries no field 1 at all.
      */
     public static final int HONGBAO_AUTH_STATUS_INIT=1;

     public static final int HONGBAO_AUTH_STATUS_REJECT=3 ;

     public static final int HONGBAO_AUTH_STATUS_ACCEPT=2 ;

  /**
   * Describes a popup: a text, up to two JumpItem buttons and a window type, numbered as fields 1
   * to 4. WWUnWrapHongBaoResult carries it as field 26 (tag 210) and WWGenHongBaoResult as field
   * 13 (tag 106).
   */
  public static final class InterceptWin extends ExtendableMessageNano<InterceptWin> {

    /**
     * Holds the shared zero-length array. It is volatile so that a thread reading a non-null
     * reference also sees the array that another thread built under the lock.
     */
    private static volatile InterceptWin[] _emptyArray;
    /**
     * Creates the zero-length array on the first call only. The outer null check skips the lock
     * once the array exists. The inner check under InternalNano.LAZY_INIT_LOCK stops two threads
     * that both passed the outer check from each building an array. Every message class in this
     * interface repeats this pattern.
     */
    public static InterceptWin[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new InterceptWin[0];
          }
        }
      }
      return _emptyArray;
    }

    // string wording = 1; // 弹窗提示语
    public String wording;

    // JumpItem leftButton = 2; // 左边按钮
    public JumpItem leftButton;

    // JumpItem rightButton = 3; // 右边按钮
    public JumpItem rightButton;

    // uint32 winType = 4; // 弹窗类型 eg: 单按钮、双按钮
    public int winType;

    /**
     * Parses one complete encoded InterceptWin held in data. MessageNano.mergeFrom wraps the array
     * in a CodedInputByteBufferNano, runs mergeFrom on the fresh instance, and throws
     * InvalidProtocolBufferNanoException when the bytes do not form a well-formed message. A
     * truncated buffer therefore fails instead of returning partial fields.
     */
    public static InterceptWin parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new InterceptWin(), data);
    }

    /**
     * Parses from an input the caller has already positioned. Reading stops when readTag returns
     * 0, which happens at the end of the input or at a limit pushed by an enclosing readMessage,
     * so any bytes after that stay for the caller.
     */
    public static InterceptWin parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new InterceptWin().mergeFrom(input);
    }
  
    /**
     * Calls clear() so that wording is "" rather than null before any writeTo or
     * computeSerializedSize, both of which call equals on it.
     */
    public InterceptWin() {
      clear();
    }

    /**
     * Resets every field to the value the encoder treats as absent and drops any stored unknown
     * fields. Setting cachedSize to -1 marks the cached size as not yet computed. Returning this
     * lets the constructor and the parseFrom helpers chain straight into mergeFrom.
     */
    public InterceptWin clear() {
      wording = "";
      leftButton = null;
      rightButton = null;
      winType = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // Text is written only when non-empty. An empty wording and a missing field 1 decode the
      // same way, because clear() leaves "" and no tag 10 arrives.
      if (!this.wording.equals("")) {
        output.writeString(1, this.wording);
      }
      if (this.leftButton != null) {
        // writeMessage emits tag 18 (field 2, wire type 2), then the button's encoded length, then
        // its body. The length comes from the button's own size computation, so JumpItem's writeTo
        // and computeSerializedSize must agree.
        output.writeMessage(2, this.leftButton);
      }
      if (this.rightButton != null) {
        output.writeMessage(3, this.rightButton);
      }
      // winType 0 is the cleared value and never goes on the wire, so a receiver cannot tell 0
      // from absent. WIN_WITH_ONE_BUTTON and WIN_WITH_TWO_BUTTON are 1 and 2, so either one is
      // always written.
      if (this.winType != 0) {
        output.writeUInt32(4, this.winType);
      }
      // Appends the unknown fields stored during parsing after the known ones. Data under field
      // numbers this class does not know survives a parse and re-encode.
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      // Counts exactly what writeTo will write, field by field and under the same conditions. The
      // encoder sizes output buffers, and the length prefix of this message inside a parent, from
      // this number. Adding a field to one method but not the other makes that prefix disagree
      // with the bytes that follow.
      int size = super.computeSerializedSize();
      if (!this.wording.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.wording);
      }
      if (this.leftButton != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.leftButton);
      }
      if (this.rightButton != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.rightButton);
      }
      if (this.winType != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(4, this.winType);
      }
      return size;
    }

    @Override
    public InterceptWin mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
      // Loops over tags until readTag yields 0. A tag is the field number shifted left three bits,
      // ORed with the wire type. So 10 = 1<<3|2 is field 1 length-delimited, 18 is field 2, 26 is
      // field 3, and 32 = 4<<3|0 is field 4 as a varint.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Any tag not listed is skipped and kept for re-emission. storeUnknownField returns
            // false only for an end-group tag, and then this message ends without reading further.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // A second tag 10 simply overwrites wording, so the last occurrence in the input wins.
            this.wording = input.readString();
            break;
          }
          case 18: {
            // An existing leftButton is reused. Merging two inputs that both carry field 2 merges
            // the second button's fields into the first rather than replacing it. readMessage
            // reads the length, limits the input to it and calls the button's mergeFrom.
            if (this.leftButton == null) {
              this.leftButton = new JumpItem();
            }
            input.readMessage(this.leftButton);
            break;
          }
          case 26: {
            if (this.rightButton == null) {
              this.rightButton = new JumpItem();
            }
            input.readMessage(this.rightButton);
            break;
          }
          case 32: {
            // readUInt32 returns the raw varint in a Java int, so a wire value above 2147483647
            // arrives negative. The writer sends it back as the same 32-bit pattern.
            this.winType = input.readUInt32();
            break;
          }
        }
      }
    }
  }
  /**
   * One popup button: its caption, an action code from the constants below, and three destination
   * strings, numbered as fields 1 to 5. InterceptWin holds up to two of these, as its fields 2 and
   * 3.
   */
  public static final class JumpItem extends ExtendableMessageNano<JumpItem> {

    private static volatile JumpItem[] _emptyArray;
    public static JumpItem[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JumpItem[0];
          }
        }
      }
      return _emptyArray;
    }

    // string wording = 1; // 按钮文案
    public String wording;

    // uint32 action = 2; // 行为，取值见下方常量
    public int action;
    /**
     * action clears to 0 and writeTo skips 0. NONE and an unset action therefore encode
     * identically, and an empty JumpItem decodes with action NONE.
     */
    public static final int NONE              = 0 ; // 不操作
    public static final int EXIT              = 1 ; // 关闭窗口
    public static final int CONTINUE          = 2 ; // 继续
    public static final int WX_H5             = 3 ; // 打开微信H5页面
    public static final int MP                = 4 ; // 跳转到指定小程序
    public static final int WW_H5             = 5 ; // 跳转到企业微信web页面

    // string url = 3; // 跳转的连接url
    public String url;

    //string username = 4 ; //微信原始ID
    public String username;

    //string pagepath = 5 ; //跳转的小程序路径；
    public String pagepath;

    /**
     * Whole-buffer parse, as in InterceptWin.parseFrom: builds a fresh instance, runs mergeFrom
     * over all of data, and throws on malformed bytes.
     */
    public static JumpItem parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JumpItem(), data);
    }

    /**
     * Stream form of the parse. It does not check that the input ended cleanly, which the byte[]
     * form does.
     */
    public static JumpItem parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new JumpItem().mergeFrom(input);
    }
  
    /**
     * The constructor calls clear(), so the four strings start as "" and can be handed straight to
     * writeTo.
     */
    public JumpItem() {
      clear();
    }

    /**
     * Sets wording, url, username and pagepath to "" and action to 0, which are the values writeTo
     * leaves out. All strings stay non-null, which writeTo needs because it calls equals on each.
     */
    public JumpItem clear() {
      wording = "";
      action = 0;
      url = "";
      username = "";
      pagepath = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // Fields go out in number order, 1 to 5. Each appears only when it differs from its cleared
      // value.
      if (!this.wording.equals("")) {
        output.writeString(1, this.wording);
      }
      if (this.action != 0) {
        // Field 2 is written as uint32, so a negative Java int goes out as its unsigned 32-bit
        // value in five varint bytes. computeUInt32Size counts the same five bytes.
        output.writeUInt32(2, this.action);
      }
      if (!this.url.equals("")) {
        output.writeString(3, this.url);
      }
      if (!this.username.equals("")) {
        output.writeString(4, this.username);
      }
      if (!this.pagepath.equals("")) {
        output.writeString(5, this.pagepath);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      // Mirrors writeTo. For a string, computeStringSize adds the tag byte, the length prefix and
      // the UTF-8 bytes, so a three-character ASCII url at field 3 costs 1 + 1 + 3 = 5 bytes.
      int size = super.computeSerializedSize();
      if (!this.wording.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.wording);
      }
      if (this.action != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(2, this.action);
      }
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
      }
      if (!this.username.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.username);
      }
      if (!this.pagepath.equals("")){
        size += CodedOutputByteBufferNano.computeStringSize(5, this.pagepath);
      }
      return size;
    }

    @Override
    public JumpItem mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
      // Tags read here: 10 is wording, 16 (2<<3|0) is action, 26 is url, 34 is username and 42
      // (5<<3|2) is pagepath. Fields may arrive in any order, and a repeated one overwrites the
      // earlier value.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown tags are kept for re-emission. An end-group tag ends this message early.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.wording = input.readString();
            break;
          }
          case 16: {
            this.action = input.readUInt32();
            break;
          }
          case 26: {
            this.url = input.readString();
            break;
          }
          case 34:{
            this.username = input.readString();
            break;
          }
          case 42:{
            this.pagepath = input.readString();
            break;
          }
        }
      }
    }
  }

  //iOS H5红包封面详情
  public static final class WWHBSkinInfo extends ExtendableMessageNano<WWHBSkinInfo> {

    /**
     * Shared zero-length array for emptyArray, built lazily the same way as in InterceptWin.
     */
    private static volatile WWHBSkinInfo[] _emptyArray;
    public static WWHBSkinInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new WWHBSkinInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Four optional sub-messages, fields 1 to 4. Each is null when absent, which is also what
     * clear() sets, and writeTo tests for null before writing.
     */
    public WWMaterialInfo materialInfo;
    /**
     * When tag 18 arrives, mergeFrom hands the nested bytes to WwRichmessage.WxAppUrlMessage
     * through readMessage. That class's size and write methods then decide how field 2 is encoded
     * here.
     */
    public WwRichmessage.WxAppUrlMessage jumpwxNativeParm;
    /**
     * Field 3, a WWHBSkinPreviewCardInfo carrying one status, two byte texts and two counts.
     */
    public WWHBSkinPreviewCardInfo cardinfo; 
    /**
     * Field 4, a WxUserMaterialInfo holding one uint64 value.
     */
    public WxUserMaterialInfo userMaterialinfo;

    /**
     * Whole-buffer parse into a fresh instance. It throws InvalidProtocolBufferNanoException on
     * malformed input.
     */
    public static WWHBSkinInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new WWHBSkinInfo(), data);
    }

    public static WWHBSkinInfo parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new WWHBSkinInfo().mergeFrom(input);
    }
  
    /**
     * The constructor calls clear(), so all four sub-messages start out null.
     */
    public WWHBSkinInfo() {
      clear();
    }

    /**
     * Drops all four sub-messages. A later mergeFrom creates fresh instances only for the fields
     * that actually appear.
     */
    public WWHBSkinInfo clear() {
      materialInfo = null;
      jumpwxNativeParm = null;
      cardinfo = null;
      userMaterialinfo = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // Nested messages go out as tag, length and body: field 1 uses tag 10, field 2 tag 18, field
      // 3 tag 26 and field 4 tag 34.
      if (this.materialInfo != null) {
        output.writeMessage(1, this.materialInfo);
      }
      if (this.jumpwxNativeParm != null) {
        output.writeMessage(2, this.jumpwxNativeParm);
      }
      if ( this.cardinfo != null) {
        output.writeMessage(3, this.cardinfo);
      }
      if (this.userMaterialinfo != null){
        output.writeMessage(4,this.userMaterialinfo);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      // The size of each present sub-message includes its tag byte and its length prefix.
      // computeMessageSize takes the nested body size from that message's getSerializedSize, which
      // also caches it for the later write.
      int size = super.computeSerializedSize();
      if (this.materialInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.materialInfo);
      }
      if (this.jumpwxNativeParm != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.jumpwxNativeParm);
      }
      if ( this.cardinfo != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, this.cardinfo);
      }
      if ( this.userMaterialinfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.userMaterialinfo);
      }
      return size;
    }

    @Override
    public WWHBSkinInfo mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
      // Each known tag either creates its sub-message or reuses the one already held, then parses
      // into it inside the limit that readMessage sets. Any other tag goes to storeUnknownField.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // Lazy creation means the object exists only once field 1 has been seen. A null
            // materialInfo after parsing therefore means the input had no field 1.
            if (this.materialInfo == null) {
              this.materialInfo = new WWMaterialInfo();
            }
            input.readMessage(this.materialInfo);
            break;
          }
          case 18: {
            if (this.jumpwxNativeParm == null) {
              this.jumpwxNativeParm = new WwRichmessage.WxAppUrlMessage();
            }
            input.readMessage(this.jumpwxNativeParm);
            break;
          }
          case 26: {
            if (this.cardinfo == null) {
              this.cardinfo = new WWHBSkinPreviewCardInfo();
            }
            input.readMessage(this.cardinfo);
            break;
          }
          case 34: {
            if (this.userMaterialinfo == null) {
              this.userMaterialinfo = new WxUserMaterialInfo();
            }
            input.readMessage(this.userMaterialinfo);
            break;
          }
        }
      }
    }
  }
  
  // 用户红包封面素材信息
  public static final class WxUserMaterialInfo extends ExtendableMessageNano<WxUserMaterialInfo> {

    /**
     * Shared zero-length array for emptyArray, created on first use under the common lock.
     */
    private static volatile WxUserMaterialInfo[] _emptyArray;
    public static WxUserMaterialInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new WxUserMaterialInfo[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Field 1, sent as uint64 with tag 8. The value sits in a signed long, so one with the top bit
     * set reads back negative. 0 is the default and is not written.
     */
    public long obtainExpireTime;
    
    /**
     * Whole-buffer parse; it fails with InvalidProtocolBufferNanoException on malformed bytes.
     */
    public static WxUserMaterialInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new WxUserMaterialInfo(), data);
    }

    public static WxUserMaterialInfo parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new WxUserMaterialInfo().mergeFrom(input);
    }
  
    public WxUserMaterialInfo() {
      clear();
    }

    /**
     * Only one field to reset, besides the unknown-field data and the cached size.
     */
    public WxUserMaterialInfo clear() {
      obtainExpireTime = 0L;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // 0 is skipped, so an explicit 0 and a missing field give the same empty encoding and parse
      // back to the same value.
      if (this.obtainExpireTime != 0) {
          output.writeUInt64(1, this.obtainExpireTime);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Example: obtainExpireTime = 1,000,000 needs three varint bytes, because it is at least
      // 2^14 and below 2^21. The field then costs 1 tag byte + 3 = 4 bytes.
      if (this.obtainExpireTime != 0) {
        size += CodedOutputByteBufferNano.computeUInt64Size(1, this.obtainExpireTime);
      }
      return size;
    }

    @Override
    public WxUserMaterialInfo mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
      // Tag 8 is field 1 as a varint. Other tags are stored, and an end-group tag ends the parse.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.obtainExpireTime = input.readUInt64();
            break;
          }
        }
      }
    }
  }


  /**
   * Preview card data: a status, two texts as raw bytes and two counts, numbered as fields 1 to 5.
   * It is declared without public static, but as a member of an interface it is implicitly both.
   * WWHBSkinInfo holds it as field 3.
   */
  final class WWHBSkinPreviewCardInfo extends ExtendableMessageNano<WWHBSkinPreviewCardInfo> {
      private static volatile WWHBSkinPreviewCardInfo[] _emptyArray;
      public int skinStatus;//皮肤状态
      /**
       * The texts are kept as bytes, so no UTF-8 check or conversion happens on read or write.
       * Whatever displays them must decode the bytes itself.
       */
      public byte[] skinStatusWording;//文案一
      public byte[] skinTitleWording;//文案二
      /**
       * Field 4, a uint32 that clears to 0 and is omitted when 0.
       */
      public int skinExhaustLimit;
      public int skinRecvCount;//已收集的红包个数

      /**
       * The constructor calls clear(), so both byte fields start as the shared empty array.
       */
      public WWHBSkinPreviewCardInfo() {
          clear();
      }

      /**
       * Lazily built shared empty array, using the same double-checked lock as the other classes.
       */
      public static WWHBSkinPreviewCardInfo[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new WWHBSkinPreviewCardInfo[0];
                  }
              }
          }
          return _emptyArray;
      }

      /**
       * Whole-buffer parse into a new instance, with an exception on malformed bytes.
       */
      public static WWHBSkinPreviewCardInfo parseFrom(byte[] data)
              throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new WWHBSkinPreviewCardInfo(), data);
      }

      /**
       * Resets both counts and the status to 0 and both texts to empty, and invalidates the cached
       * size.
       */
      public WWHBSkinPreviewCardInfo clear() {
          skinStatus = 0;
          // The chained assignment points both text fields at the one EMPTY_BYTES array. This
          // works because nothing writes into a zero-length array, and writeTo tests contents with
          // Arrays.equals, so any zero-length array counts as absent.
          skinStatusWording = skinTitleWording = WireFormatNano.EMPTY_BYTES;
          skinExhaustLimit = 0;
          skinRecvCount = 0;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      /**
       * Declared before writeTo here, but it must still list the same fields under the same
       * conditions. computeBytesSize counts the tag, the length prefix and the bytes, e.g. 1 + 1 +
       * 12 = 14 for a 12-byte skinTitleWording.
       */
      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (skinStatus != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(1, skinStatus);
          }
          // Arrays.equals against EMPTY_BYTES is true only for a zero-length array, so any content
          // at all is counted and written.
          if (!Arrays.equals(skinStatusWording, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(2, skinStatusWording);
          }
          if (!Arrays.equals(skinTitleWording, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(3, skinTitleWording);
          }
          if (skinExhaustLimit != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(4, skinExhaustLimit);
          }
          if (skinRecvCount != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(5, skinRecvCount);
          }
          return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
              throws IOException {
          // Writes skinStatus with tag 8, the two byte texts with tags 18 and 26, then the two
          // counts with tags 32 and 40, in field order.
          if (skinStatus != 0) {
              output.writeUInt32(1, skinStatus);
          }
          if (!Arrays.equals(skinStatusWording, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(2, skinStatusWording);
          }
          if (!Arrays.equals(skinTitleWording, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(3, skinTitleWording);
          }
          if (skinExhaustLimit != 0) {
              output.writeUInt32(4, skinExhaustLimit);
          }
          if (skinRecvCount != 0) {
              output.writeUInt32(5, skinRecvCount);
          }
          super.writeTo(output);
      }

      @Override
      public WWHBSkinPreviewCardInfo mergeFrom(
              CodedInputByteBufferNano input) throws IOException {
          // Each byte field takes the new array returned by readBytes, sized to the encoded
          // length. A zero-length value on the wire leaves the field empty.
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  default: {
                      if (!super.storeUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
                  case 8: {
                      skinStatus = input.readUInt32();
                      break;
                  }
                  case 18: {
                      skinStatusWording = input.readBytes();
                      break;
                  }
                  case 26: {
                      skinTitleWording = input.readBytes();
                      break;
                  }
                  case 32: {
                      skinExhaustLimit = input.readUInt32();
                      break;
                  }
                  case 40: {
                      skinRecvCount = input.readUInt32();
                      break;
                  }
              }
          }
      }

      /**
       * Stream form of the parse. Like the others, it stops at tag 0 and leaves any remaining
       * input to the caller.
       */
      public static WWHBSkinPreviewCardInfo parseFrom(
              CodedInputByteBufferNano input) throws IOException {
          return new WWHBSkinPreviewCardInfo().mergeFrom(input);
      }
  }

  /**
   * Describes a material package: a uint64 id, three images and a name as bytes, two uint64 times,
   * wording bytes, a uint32 flag and a uint32 version, numbered as fields 1 to 10.
   * WWUnWrapHongBaoResult and WWGrabHongBaoResult hold it as field 21, WWQueryHongBaoDetailResult
   * as field 22, HongBaoMsgContent as field 19 and WWHBSkinInfo as field 1.
   */
  final class WWMaterialInfo extends ExtendableMessageNano<WWMaterialInfo> {
      private static volatile WWMaterialInfo[] _emptyArray;
      /**
       * Field 1, written as uint64 with tag 8. The value 0 is never written.
       */
      public long mid;//素材包id
      /**
       * The images travel as raw bytes in fields 2 to 4. Each one costs its length plus a length
       * prefix plus one tag byte.
       */
      public byte[] bubbleImage;//气泡素材
      public byte[] receiveImage;//立即领取素材
      public byte[] logoImage;//素材包logo
      public byte[] mName;//素材包名称
      /**
       * validityTime and obtainTime are fields 6 and 7, both uint64. Both clear to 0, and this
       * class does no arithmetic between them.
       */
      public long validityTime;//有效时长
      public long obtainTime;//获取时间
      public byte[] wording;//文案
      /**
       * Field 9, a uint32. This class stores and copies it without looking at any bit.
       */
      public int flag;//标记位
      public int version;//素材版本

      /**
       * The constructor calls clear(), so every byte field is the shared empty array and every
       * number is 0.
       */
      public WWMaterialInfo() {
          clear();
      }

      public static WWMaterialInfo[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new WWMaterialInfo[0];
                  }
              }
          }
          return _emptyArray;
      }

      /**
       * Whole-buffer parse into a fresh instance, with an exception on malformed input.
       */
      public static WWMaterialInfo parseFrom(byte[] data)
              throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new WWMaterialInfo(), data);
      }

      /**
       * Resets all ten fields plus the unknown data and the cached size.
       */
      public WWMaterialInfo clear() {
          mid = 0L;
          // The chained assignment makes four byte fields share EMPTY_BYTES. Assigning a new array
          // to one of them later does not touch the others, because each field is its own
          // reference.
          bubbleImage = receiveImage = logoImage = mName = WireFormatNano.EMPTY_BYTES;
          validityTime = 0L;
          obtainTime = 0L;
          wording = WireFormatNano.EMPTY_BYTES;
          flag = 0;
          version = 0;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          // The wire order follows the field numbers: 1 mid, 2 to 5 the byte blocks, 6 and 7 the
          // times, 8 wording, 9 flag, 10 version. writeTo follows the same order.
          if (mid != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(1, mid);
          }
          if (!Arrays.equals(bubbleImage, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(2, bubbleImage);
          }
          if (!Arrays.equals(receiveImage, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(3, receiveImage);
          }
          if (!Arrays.equals(logoImage, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(4, logoImage);
          }
          if (!Arrays.equals(mName, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(5, mName);
          }
          // The size of a uint64 depends on its magnitude: 0 is skipped, values under 128 take one
          // byte after the tag, and a negative long always takes ten.
          if (validityTime != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(6, validityTime);
          }
          if (obtainTime != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(7, obtainTime);
          }
          if (!Arrays.equals(wording, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(8, wording);
          }
          if (flag != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(9, flag);
          }
          if (version != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(10, version);
          }
          return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
              throws IOException {
          // Uses the same conditions as computeSerializedSize, in the same order. Any new field
          // must go into both methods and into mergeFrom.
          if (mid != 0L) {
              output.writeUInt64(1, mid);
          }
          if (!Arrays.equals(bubbleImage, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(2, bubbleImage);
          }
          if (!Arrays.equals(receiveImage, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(3, receiveImage);
          }
          if (!Arrays.equals(logoImage, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(4, logoImage);
          }
          if (!Arrays.equals(mName, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(5, mName);
          }
          if (validityTime != 0L) {
              output.writeUInt64(6, validityTime);
          }
          if (obtainTime != 0L) {
              output.writeUInt64(7, obtainTime);
          }
          if (!Arrays.equals(wording, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(8, wording);
          }
          if (flag != 0) {
              output.writeUInt32(9, flag);
          }
          if (version != 0) {
              output.writeUInt32(10, version);
          }
          super.writeTo(output);
      }

      @Override
      public WWMaterialInfo mergeFrom(CodedInputByteBufferNano input)
              throws IOException {
          // Tags: 8 mid, 18 bubbleImage, 26 receiveImage, 34 logoImage, 42 mName, 48 validityTime,
          // 56 obtainTime, 66 wording, 72 flag, 80 version (10<<3|0).
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  default: {
                      if (!super.storeUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
                  case 8: {
                      mid = input.readUInt64();
                      break;
                  }
                  case 18: {
                      bubbleImage = input.readBytes();
                      break;
                  }
                  case 26: {
                      receiveImage = input.readBytes();
                      break;
                  }
                  case 34: {
                      logoImage = input.readBytes();
                      break;
                  }
                  case 42: {
                      mName = input.readBytes();
                      break;
                  }
                  case 48: {
                      validityTime = input.readUInt64();
                      break;
                  }
                  case 56: {
                      obtainTime = input.readUInt64();
                      break;
                  }
                  case 66: {
                      wording = input.readBytes();
                      break;
                  }
                  case 72: {
                      flag = input.readUInt32();
                      break;
                  }
                  case 80: {
                      version = input.readUInt32();
                      break;
                  }
              }
          }
      }

      /**
       * Stream parse into a new instance; reading stops at tag 0.
       */
      public static WWMaterialInfo parseFrom(CodedInputByteBufferNano input)
              throws IOException {
          return new WWMaterialInfo().mergeFrom(input);
      }
  }

  /**
   * Single-field result carrying retcode as int32 field 1.
   */
  final class DispatchMagicHongBaoResult extends ExtendableMessageNano<DispatchMagicHongBaoResult> {
      private static volatile DispatchMagicHongBaoResult[] _emptyArray;
      /**
       * retcode is a signed int32. A negative value such as -1900001 is sign-extended to 64 bits
       * on the wire and takes ten varint bytes, which computeInt32Size counts, so the field costs
       * 11 bytes.
       */
      public int retcode;

      public DispatchMagicHongBaoResult() {
          clear();
      }

      public static DispatchMagicHongBaoResult[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new DispatchMagicHongBaoResult[0];
                  }
              }
          }
          return _emptyArray;
      }

      /**
       * Whole-buffer parse; it throws on malformed input.
       */
      public static DispatchMagicHongBaoResult parseFrom(byte[] data)
              throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new DispatchMagicHongBaoResult(), data);
      }

      /**
       * Resets retcode to 0 and clears the unknown data and the cached size.
       */
      public DispatchMagicHongBaoResult clear() {
          retcode = 0;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          // 0 is not written, so a zero retcode and a missing one parse alike.
          if (retcode != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(1, retcode);
          }
          return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
              throws IOException {
          if (retcode != 0) {
              output.writeInt32(1, retcode);
          }
          super.writeTo(output);
      }

      @Override
      public DispatchMagicHongBaoResult mergeFrom(
              CodedInputByteBufferNano input) throws IOException {
          // Tag 8 reads retcode with readInt32, which restores the sign of a ten-byte negative
          // value.
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  default: {
                      if (!super.storeUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
                  case 8: {
                      retcode = input.readInt32();
                      break;
                  }
              }
          }
      }

      public static DispatchMagicHongBaoResult parseFrom(
              CodedInputByteBufferNano input) throws IOException {
          return new DispatchMagicHongBaoResult().mergeFrom(input);
      }
  }

  /**
   * Wraps a repeated list of ItilHBInviteMember as field 1. Each member is written as its own
   * tag-10 entry.
   */
  final class ItilHBInviteMemberList extends ExtendableMessageNano<ItilHBInviteMemberList> {
      private static volatile ItilHBInviteMemberList[] _emptyArray;
      /**
       * Never null after clear(). It starts as ItilHBInviteMember.emptyArray(), and mergeFrom
       * grows it by allocating a new, larger array each time.
       */
      public ItilHBInviteMember[] memberList;

      public ItilHBInviteMemberList() {
          clear();
      }

      public static ItilHBInviteMemberList[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new ItilHBInviteMemberList[0];
                  }
              }
          }
          return _emptyArray;
      }

      /**
       * Whole-buffer parse of a member list into a fresh instance.
       */
      public static ItilHBInviteMemberList parseFrom(byte[] data)
              throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new ItilHBInviteMemberList(), data);
      }

      public ItilHBInviteMemberList clear() {
          // The shared empty array has no slots, so assigning a new array is the only way to add
          // members; writing into memberList[0] right after clear() throws
          // ArrayIndexOutOfBoundsException.
          memberList = ItilHBInviteMember.emptyArray();
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          // Null entries are skipped both here and in writeTo, so a list with holes encodes only
          // its non-null members and parses back shorter.
          if (memberList != null && memberList.length > 0) {
              for (int i = 0; i < memberList.length; i++) {
                  ItilHBInviteMember element = memberList[i];
                  if (element != null) {
                      size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                  }
              }
          }
          return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
              throws IOException {
          // Writes one length-delimited tag-10 entry per non-null member, in array order.
          if (memberList != null && memberList.length > 0) {
              for (int i = 0; i < memberList.length; i++) {
                  ItilHBInviteMember element = memberList[i];
                  if (element != null) {
                      output.writeMessage(1, element);
                  }
              }
          }
          super.writeTo(output);
      }

      @Override
      public ItilHBInviteMemberList mergeFrom(CodedInputByteBufferNano input)
              throws IOException {
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  default: {
                      if (!super.storeUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
                  case 10: {
                      // getRepeatedFieldArrayLength counts how many tag-10 entries follow back to
                      // back, starting with the current one, then rewinds to where it began.
                      // Example: if the list already holds 2 members and the input has 3
                      // consecutive tag-10 entries, arrayLength is 3, i starts at 2 and newArray
                      // has 5 slots.
                      int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                              10);
                      int i = memberList == null ? 0 : memberList.length;
                      ItilHBInviteMember[] newArray = new ItilHBInviteMember[i + arrayLength];
                      // The old members are copied in first, so a second merge appends rather than
                      // replaces.
                      if (i != 0) {
                          System.arraycopy(memberList, 0, newArray, 0, i);
                      }
                      // Reads every new member except the last. After each one it consumes the
                      // next tag, which the count above guarantees is another 10. The last member
                      // is read without readTag, because the outer loop reads whatever tag
                      // follows.
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = new ItilHBInviteMember();
                          input.readMessage(newArray[i]);
                          input.readTag();
                      }
                      newArray[i] = new ItilHBInviteMember();
                      input.readMessage(newArray[i]);
                      // Publishes the grown array only after all of its entries have been read.
                      memberList = newArray;
                      break;
                  }
              }
          }
      }

      public static ItilHBInviteMemberList parseFrom(
              CodedInputByteBufferNano input) throws IOException {
          return new ItilHBInviteMemberList().mergeFrom(input);
      }
  }

  /**
   * One invited person: memberType as int32 field 1, vid as uint64 field 2, phone as string field
   * 3 and unionid as bytes field 4.
   */
  final class ItilHBInviteMember extends ExtendableMessageNano<ItilHBInviteMember> {
      /**
       * WeChatContact and AddressBookContact are 1 and 2, while memberType clears to 0, which
       * matches neither.
       */
      public static final int WeChatContact = 1;
      public static final int AddressBookContact = 2;
      private static volatile ItilHBInviteMember[] _emptyArray;
      /**
       * Written as int32, so a negative memberType costs ten varint bytes.
       */
      public int memberType;
      public long vid;//微信联系人vid
      public String phone;//电话本联系人电话
      public byte[] unionid;//这个成员的unionid

      public ItilHBInviteMember() {
          clear();
      }

      public static ItilHBInviteMember[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new ItilHBInviteMember[0];
                  }
              }
          }
          return _emptyArray;
      }

      /**
       * Whole-buffer parse of one member, with an exception on malformed bytes.
       */
      public static ItilHBInviteMember parseFrom(byte[] data)
              throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new ItilHBInviteMember(), data);
      }

      /**
       * Sets phone to "" and unionid to EMPTY_BYTES, so both encoder methods can test them without
       * null checks.
       */
      public ItilHBInviteMember clear() {
          memberType = 0;
          vid = 0L;
          phone = "";
          unionid = WireFormatNano.EMPTY_BYTES;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (memberType != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(1, memberType);
          }
          if (vid != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(2, vid);
          }
          // phone must be non-null because equals is called on it directly. clear() sets "", and
          // readString never returns null.
          if (!phone.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(3, phone);
          }
          if (!Arrays.equals(unionid, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(4, unionid);
          }
          return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
              throws IOException {
          if (memberType != 0) {
              output.writeInt32(1, memberType);
          }
          if (vid != 0L) {
              output.writeUInt64(2, vid);
          }
          if (!phone.equals("")) {
              output.writeString(3, phone);
          }
          if (!Arrays.equals(unionid, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(4, unionid);
          }
          super.writeTo(output);
      }

      @Override
      public ItilHBInviteMember mergeFrom(CodedInputByteBufferNano input)
              throws IOException {
          // Tags: 8 memberType, 16 vid, 26 phone, 34 unionid. Anything else is stored as unknown.
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  default: {
                      if (!super.storeUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
                  case 8: {
                      memberType = input.readInt32();
                      break;
                  }
                  case 16: {
                      vid = input.readUInt64();
                      break;
                  }
                  case 26: {
                      phone = input.readString();
                      break;
                  }
                  case 34: {
                      unionid = input.readBytes();
                      break;
                  }
              }
          }
      }

      public static ItilHBInviteMember parseFrom(CodedInputByteBufferNano input)
              throws IOException {
          return new ItilHBInviteMember().mergeFrom(input);
      }
  }

  /**
   * Extra display data, mostly texts as raw bytes, plus a repeated step list (field 5) and
   * repeated head URLs (field 7). WWUnWrapHongBaoResult, WWGrabHongBaoResult and
   * WWOpenHongBaoResult nest it as field 20 (tag 162), and WWQueryHongBaoDetailResult as field 21
   * (tag 170).
   */
  public final static class ItilHBExtra extends
          com.google.protobuf.nano.ExtendableMessageNano<ItilHBExtra> {

      /**
       * One step entry: title and subtitle as bytes (fields 1 and 2) and checked as uint32 (field
       * 3). ItilHBExtra holds a repeated list of these as its field 5.
       */
      public static final class ItilHBCorpInviteStepItem extends
              com.google.protobuf.nano.ExtendableMessageNano<ItilHBCorpInviteStepItem> {
          private static volatile ItilHBCorpInviteStepItem[] _emptyArray;

          /**
           * Shared empty array. ItilHBExtra.clear() uses it as the starting value of
           * corpinviteStepItem.
           */
          public static ItilHBCorpInviteStepItem[] emptyArray() {
              if (_emptyArray == null) {
                  synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                      if (_emptyArray == null) {
                          _emptyArray = new ItilHBCorpInviteStepItem[0];
                      }
                  }
              }
              return _emptyArray;
          }

          public ItilHBCorpInviteStepItem() {
              clear();
          }

          /**
           * Both byte fields start as EMPTY_BYTES and checked as 0, which are the values writeTo
           * omits.
           */
          public ItilHBCorpInviteStepItem clear() {
              title = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
              subtitle = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
              checked = 0;
              unknownFieldData = null;
              cachedSize = -1;
              return this;
          }

          @Override
          public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                  throws java.io.IOException {
              // Written in field order 1, 2, 3. A checked value of 0 is left out, so only a
              // nonzero checked reaches the wire.
              if (!java.util.Arrays.equals(title, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                  output.writeBytes(1, title);
              }
              if (!java.util.Arrays.equals(subtitle, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                  output.writeBytes(2, subtitle);
              }
              if (checked != 0) {
                  output.writeUInt32(3, checked);
              }
              super.writeTo(output);
          }

          @Override
          public int computeSerializedSize() {
              // Mirrors writeTo under the same three conditions. Each byte field adds its tag, its
              // length prefix and its bytes.
              int size = super.computeSerializedSize();
              if (!java.util.Arrays.equals(title, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                  size += com.google.protobuf.nano.CodedOutputByteBufferNano
                          .computeBytesSize(1, title);
              }
              if (!java.util.Arrays.equals(subtitle, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                  size += com.google.protobuf.nano.CodedOutputByteBufferNano
                          .computeBytesSize(2, subtitle);
              }
              if (checked != 0) {
                  size += com.google.protobuf.nano.CodedOutputByteBufferNano
                          .computeUInt32Size(3, checked);
              }
              return size;
          }

          @Override
          public ItilHBCorpInviteStepItem mergeFrom(
                  com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
              // Tags: 10 title, 18 subtitle, 24 checked (3<<3|0).
              while (true) {
                  int tag = input.readTag();
                  switch (tag) {
                      case 0:
                          return this;
                      default: {
                          if (!super.storeUnknownField(input, tag)) {
                              return this;
                          }
                          break;
                      }
                      case 10: {
                          title = input.readBytes();
                          break;
                      }
                      case 18: {
                          subtitle = input.readBytes();
                          break;
                      }
                      case 24: {
                          checked = input.readUInt32();
                          break;
                      }
                  }
              }
          }

          /**
           * Whole-buffer parse of one step item.
           */
          public static ItilHBCorpInviteStepItem parseFrom(byte[] data)
                  throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
              return com.google.protobuf.nano.MessageNano.mergeFrom(
                      new ItilHBCorpInviteStepItem(), data);
          }

          public static ItilHBCorpInviteStepItem parseFrom(
                  com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
              return new ItilHBCorpInviteStepItem().mergeFrom(input);
          }

          /**
           * The fields are declared after the methods. Their position in the class has no effect
           * on encoding; the field numbers used in writeTo and mergeFrom decide it.
           */
          public byte[] title;
          public byte[] subtitle;
          public int checked;
      }

      private static volatile ItilHBExtra[] _emptyArray;

      public static ItilHBExtra[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new ItilHBExtra[0];
                  }
              }
          }
          return _emptyArray;
      }

      public ItilHBExtra() {
          clear();
      }

      /**
       * Repeated fields reset to shared empty arrays, ItilHBCorpInviteStepItem.emptyArray() and
       * EMPTY_BYTES_ARRAY, so they are never null after clear().
       */
      public ItilHBExtra clear() {
          itilbuttonwording = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
          inviteWording = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
          itilhbamounttype = 0;
          corpinviteInvitecorpWording = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
          corpinviteStepItem = ItilHBCorpInviteStepItem.emptyArray();
          srctype = 0;
          wxheadurl = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES_ARRAY;
          departMainpartyid = 0L;
          departInvitewording = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
          fullrecvwording = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
          statusCode = 0;
          itilheaderwording = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
          itilbuttonjumpurl = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
              throws java.io.IOException {
          // Fields are written in number order, 1 to 13. Byte fields are written only when
          // non-empty, and numbers only when nonzero.
          if (!java.util.Arrays.equals(itilbuttonwording,
                  com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(1, itilbuttonwording);
          }
          if (!java.util.Arrays.equals(inviteWording, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(2, inviteWording);
          }
          if (itilhbamounttype != 0) {
              // itilhbamounttype is a signed int32, unlike srctype and statusCode, which are
              // uint32. A negative amount type costs ten varint bytes.
              output.writeInt32(3, itilhbamounttype);
          }
          if (!java.util.Arrays.equals(corpinviteInvitecorpWording,
                  com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(4, corpinviteInvitecorpWording);
          }
          // Each non-null step item becomes its own tag-42 entry. Null slots are skipped here and
          // in the size count.
          if (corpinviteStepItem != null && corpinviteStepItem.length > 0) {
              for (int i = 0; i < corpinviteStepItem.length; i++) {
                  ItilHBCorpInviteStepItem element = corpinviteStepItem[i];
                  if (element != null) {
                      output.writeMessage(5, element);
                  }
              }
          }
          if (srctype != 0) {
              output.writeUInt32(6, srctype);
          }
          // Repeated bytes cannot be packed, so every non-null URL goes out as a separate field-7
          // entry with its own tag.
          if (wxheadurl != null && wxheadurl.length > 0) {
              for (int i = 0; i < wxheadurl.length; i++) {
                  byte[] element = wxheadurl[i];
                  if (element != null) {
                      output.writeBytes(7, element);
                  }
              }
          }
          if (departMainpartyid != 0L) {
              output.writeUInt64(8, departMainpartyid);
          }
          if (!java.util.Arrays.equals(departInvitewording,
                  com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(9, departInvitewording);
          }
          if (!java.util.Arrays.equals(fullrecvwording, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(10, fullrecvwording);
          }
          if (statusCode != 0) {
              output.writeUInt32(11, statusCode);
          }
          if (!java.util.Arrays.equals(itilheaderwording,
                  com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(12, itilheaderwording);
          }
          if (!java.util.Arrays.equals(itilbuttonjumpurl,
                  com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(13, itilbuttonjumpurl);
          }
          super.writeTo(output);
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (!java.util.Arrays.equals(itilbuttonwording,
                  com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBytesSize(1,
                      itilbuttonwording);
          }
          if (!java.util.Arrays.equals(inviteWording, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBytesSize(2,
                      inviteWording);
          }
          if (itilhbamounttype != 0) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3,
                      itilhbamounttype);
          }
          if (!java.util.Arrays.equals(corpinviteInvitecorpWording,
                  com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBytesSize(4,
                      corpinviteInvitecorpWording);
          }
          if (corpinviteStepItem != null && corpinviteStepItem.length > 0) {
              for (int i = 0; i < corpinviteStepItem.length; i++) {
                  ItilHBCorpInviteStepItem element = corpinviteStepItem[i];
                  if (element != null) {
                      size += com.google.protobuf.nano.CodedOutputByteBufferNano
                              .computeMessageSize(5, element);
                  }
              }
          }
          if (srctype != 0) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano
                      .computeUInt32Size(6, srctype);
          }
          // Counts only the non-null URLs, matching writeTo. Example: two URLs of 20 and 30 bytes
          // give dataSize (1+20)+(1+30) = 52, each term including its length prefix, plus 2 tag
          // bytes, for 54.
          if (wxheadurl != null && wxheadurl.length > 0) {
              int dataSize = 0;
              int arrayLength = 0;
              for (int i = 0; i < wxheadurl.length; i++) {
                  byte[] element = wxheadurl[i];
                  if (element != null) {
                      arrayLength++;
                      dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                              .computeBytesSizeNoTag(element);
                  }
              }
              size += dataSize;
              // one tag byte per non-null element of field 7
              size += 1 * arrayLength;
          }
          if (departMainpartyid != 0L) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(8,
                      departMainpartyid);
          }
          if (!java.util.Arrays.equals(departInvitewording,
                  com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBytesSize(9,
                      departInvitewording);
          }
          if (!java.util.Arrays.equals(fullrecvwording, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBytesSize(10,
                      fullrecvwording);
          }
          if (statusCode != 0) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano
                      .computeUInt32Size(11, statusCode);
          }
          if (!java.util.Arrays.equals(itilheaderwording,
                  com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBytesSize(12,
                      itilheaderwording);
          }
          if (!java.util.Arrays.equals(itilbuttonjumpurl,
                  com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBytesSize(13,
                      itilbuttonjumpurl);
          }
          return size;
      }

      @Override
      public ItilHBExtra mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
          // Tags handled: 10, 18, 24, 34, 42 (repeated step items), 48, 58 (repeated URLs), 64,
          // 74, 82, 88, 98 and 106, covering fields 1 to 13.
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  default: {
                      if (!super.storeUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
                  case 10: {
                      itilbuttonwording = input.readBytes();
                      break;
                  }
                  case 18: {
                      inviteWording = input.readBytes();
                      break;
                  }
                  case 24: {
                      itilhbamounttype = input.readInt32();
                      break;
                  }
                  case 34: {
                      corpinviteInvitecorpWording = input.readBytes();
                      break;
                  }
                  case 42: {
                      // Counts consecutive tag-42 entries and appends them after any items already
                      // held. Each entry except the last is followed by a readTag that consumes
                      // the next tag 42.
                      int arrayLength = com.google.protobuf.nano.WireFormatNano
                              .getRepeatedFieldArrayLength(input, 42);
                      int i = corpinviteStepItem == null ? 0 : corpinviteStepItem.length;
                      ItilHBCorpInviteStepItem[] newArray = new ItilHBCorpInviteStepItem[i
                              + arrayLength];
                      if (i != 0) {
                          java.lang.System.arraycopy(corpinviteStepItem, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = new ItilHBCorpInviteStepItem();
                          input.readMessage(newArray[i]);
                          input.readTag();
                      }
                      newArray[i] = new ItilHBCorpInviteStepItem();
                      input.readMessage(newArray[i]);
                      corpinviteStepItem = newArray;
                      break;
                  }
                  case 48: {
                      srctype = input.readUInt32();
                      break;
                  }
                  // Same append scheme for URLs at tag 58. Each readBytes returns a new array, and
                  // URLs from an earlier merge are kept in front.
                  case 58: {
                      int arrayLength = com.google.protobuf.nano.WireFormatNano
                              .getRepeatedFieldArrayLength(input, 58);
                      int i = wxheadurl == null ? 0 : wxheadurl.length;
                      byte[][] newArray = new byte[i + arrayLength][];
                      if (i != 0) {
                          java.lang.System.arraycopy(wxheadurl, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = input.readBytes();
                          input.readTag();
                      }
                      newArray[i] = input.readBytes();
                      wxheadurl = newArray;
                      break;
                  }
                  case 64: {
                      // departMainpartyid is uint64 field 8, stored in a signed long.
                      departMainpartyid = input.readUInt64();
                      break;
                  }
                  case 74: {
                      departInvitewording = input.readBytes();
                      break;
                  }
                  case 82: {
                      fullrecvwording = input.readBytes();
                      break;
                  }
                  case 88: {
                      statusCode = input.readUInt32();
                      break;
                  }
                  case 98: {
                      itilheaderwording = input.readBytes();
                      break;
                  }
                  case 106: {
                      itilbuttonjumpurl = input.readBytes();
                      break;
                  }
              }
          }
      }

      /**
       * Whole-buffer parse into a fresh instance; it throws on malformed input.
       */
      public static ItilHBExtra parseFrom(byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return com.google.protobuf.nano.MessageNano.mergeFrom(new ItilHBExtra(), data);
      }

      public static ItilHBExtra parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
          return new ItilHBExtra().mergeFrom(input);
      }

      /**
       * itilbuttonwording is field 1 here. The result classes carry their own itilbuttonwording
       * under a different field number, and the two are separate values.
       */
      public byte[] itilbuttonwording;
      public byte[] inviteWording;
      public int itilhbamounttype;
      public byte[] corpinviteInvitecorpWording;
      public ItilHBCorpInviteStepItem[] corpinviteStepItem;
      public int srctype;
      /**
       * Each element is one URL as raw bytes. Null elements may sit in the array but are skipped
       * when encoding.
       */
      public byte[][] wxheadurl;
      public long departMainpartyid;
      public byte[] departInvitewording;
      public byte[] fullrecvwording;
      public int statusCode;
      public byte[] itilheaderwording;
      public byte[] itilbuttonjumpurl;
  }

  /**
   * Ranking data: an entry named myinfo (field 1), a repeated list of ItilHongBaoRankItem (field
   * 2), mysortnum and totalrecvperson as int32 (fields 3 and 5), a title string (field 4) and a
   * ranklistnewinfo block (field 6).
   */
  public final static class GetItilHongBaoRankingListItem extends
          com.google.protobuf.nano.ExtendableMessageNano<GetItilHongBaoRankingListItem> {

      private static volatile GetItilHongBaoRankingListItem[] _emptyArray;

      /**
       * Shared empty array, created lazily under the common lock.
       */
      public static GetItilHongBaoRankingListItem[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new GetItilHongBaoRankingListItem[0];
                  }
              }
          }
          return _emptyArray;
      }

      public GetItilHongBaoRankingListItem() {
          clear();
      }

      /**
       * myinfo and ranknewinfo clear to null, ranklistinfo to the shared empty array, and toptitle
       * to "".
       */
      public GetItilHongBaoRankingListItem clear() {
          myinfo = null;
          ranklistinfo = ItilHongBaoRankItem.emptyArray();
          mysortnum = 0;
          toptitle = "";
          totalrecvperson = 0;
          ranknewinfo = null;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
              throws java.io.IOException {
          if (myinfo != null) {
              output.writeMessage(1, myinfo);
          }
          // Each non-null rank item is written as its own tag-18 entry.
          if (ranklistinfo != null && ranklistinfo.length > 0) {
              for (int i = 0; i < ranklistinfo.length; i++) {
                  ItilHongBaoRankItem element = ranklistinfo[i];
                  if (element != null) {
                      output.writeMessage(2, element);
                  }
              }
          }
          if (mysortnum != 0) {
              // mysortnum is int32, so a negative value costs ten bytes. 0 is omitted.
              output.writeInt32(3, mysortnum);
          }
          if (!this.toptitle.equals("")) {
              output.writeString(4, toptitle);
          }
          if (totalrecvperson != 0) {
              output.writeInt32(5, totalrecvperson);
          }
          if (ranknewinfo != null) {
              output.writeMessage(6, ranknewinfo);
          }
          super.writeTo(output);
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (myinfo != null) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1,
                      myinfo);
          }
          if (ranklistinfo != null && ranklistinfo.length > 0) {
              for (int i = 0; i < ranklistinfo.length; i++) {
                  ItilHongBaoRankItem element = ranklistinfo[i];
                  if (element != null) {
                      size += com.google.protobuf.nano.CodedOutputByteBufferNano
                              .computeMessageSize(2, element);
                  }
              }
          }
          if (mysortnum != 0) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano
                      .computeInt32Size(3, mysortnum);
          }
          if (!this.toptitle.equals("")) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4,
                      toptitle);
          }
          if (totalrecvperson != 0) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5,
                      totalrecvperson);
          }
          if (ranknewinfo != null) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6,
                      ranknewinfo);
          }
          return size;
      }

      @Override
      public GetItilHongBaoRankingListItem mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
          // Tags: 10 myinfo, 18 ranklistinfo (appended), 24 mysortnum, 34 toptitle, 40
          // totalrecvperson, 50 ranknewinfo.
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  default: {
                      if (!super.storeUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
                  case 10: {
                      if (myinfo == null) {
                          myinfo = new ItilHongBaoRankItem();
                      }
                      input.readMessage(myinfo);
                      break;
                  }
                  case 18: {
                      // Appends the run of consecutive tag-18 items after any already held. Every
                      // item except the last is followed by a readTag that consumes the next tag
                      // 18.
                      int arrayLength = com.google.protobuf.nano.WireFormatNano
                              .getRepeatedFieldArrayLength(input, 18);
                      int i = ranklistinfo == null ? 0 : ranklistinfo.length;
                      ItilHongBaoRankItem[] newArray = new ItilHongBaoRankItem[i + arrayLength];
                      if (i != 0) {
                          java.lang.System.arraycopy(ranklistinfo, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = new ItilHongBaoRankItem();
                          input.readMessage(newArray[i]);
                          input.readTag();
                      }
                      newArray[i] = new ItilHongBaoRankItem();
                      input.readMessage(newArray[i]);
                      ranklistinfo = newArray;
                      break;
                  }
                  case 24: {
                      mysortnum = input.readInt32();
                      break;
                  }
                  case 34: {
                      toptitle = input.readString();
                      break;
                  }
                  case 40: {
                      totalrecvperson = input.readInt32();
                      break;
                  }
                  case 50: {
                      // ranknewinfo is created the first time field 6 appears and reused after
                      // that, so two occurrences merge into one object.
                      if (ranknewinfo == null) {
                          ranknewinfo = new ranklistnewinfo();
                      }
                      input.readMessage(ranknewinfo);
                      break;
                  }
              }
          }
      }

      /**
       * Whole-buffer parse into a new instance.
       */
      public static GetItilHongBaoRankingListItem parseFrom(byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return com.google.protobuf.nano.MessageNano.mergeFrom(
                  new GetItilHongBaoRankingListItem(), data);
      }

      public static GetItilHongBaoRankingListItem parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
          return new GetItilHongBaoRankingListItem().mergeFrom(input);
      }

      public ItilHongBaoRankItem myinfo;
      public ItilHongBaoRankItem[] ranklistinfo;
      public int mysortnum;
      public String toptitle;
      public int totalrecvperson;
      public ranklistnewinfo ranknewinfo;
  }

  /**
   * User entry: vid as uint64 field 1, name as string field 2 and image as string field 3.
   * ItilHongBaoRankItem holds one as user and a list as inviteusers; ranklistnewinfo holds a list
   * as recvuser.
   */
  public static final class HBUserItem extends ExtendableMessageNano<HBUserItem> {
      private static volatile HBUserItem[] _emptyArray;
      public String image;
      public String name;
      public long vid;

      /**
       * Shared empty array. ItilHongBaoRankItem and ranklistnewinfo use it as the starting value
       * of their user lists.
       */
      public static HBUserItem[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new HBUserItem[0];
                  }
              }
          }
          return _emptyArray;
      }

      public HBUserItem() {
          clear();
      }

      public HBUserItem clear() {
          // clear() assigns the fields in reverse field order. The order does not matter, because
          // each field is independent.
          this.vid = 0;
          this.name = "";
          this.image = "";
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (this.vid != 0) {
              output.writeUInt64(1, this.vid);
          }
          if (!this.name.equals("")) {
              output.writeString(2, this.name);
          }
          if (!this.image.equals("")) {
              output.writeString(3, this.image);
          }
          super.writeTo(output);
      }

      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (this.vid != 0) {
              size += CodedOutputByteBufferNano.computeUInt64Size(1, this.vid);
          }
          if (!this.name.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
          }
          // Returns early when image is empty and otherwise adds field 3. Both paths give the same
          // total that writeTo's condition implies.
          if (this.image.equals("")) {
              return size;
          }
          return size + CodedOutputByteBufferNano.computeStringSize(3, this.image);
      }

      /**
       * An if-else chain instead of a switch. Tag 0 ends the loop, tags 8, 18 and 26 fill the
       * fields, and any other tag is stored. A false from storeUnknownField, which means an
       * end-group tag, also ends the loop.
       */
      public HBUserItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              if (tag == 0) {
                  break;
              } else if (tag == 8) {
                  this.vid = input.readUInt64();
              } else if (tag == 18) {
                  this.name = input.readString();
              } else if (tag == 26) {
                  this.image = input.readString();
              } else if (!super.storeUnknownField(input, tag)) {
                  break;
              }
          }
          return this;
      }

      /**
       * Whole-buffer parse of a single user entry.
       */
      public static HBUserItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new HBUserItem(), data);
      }

      public static HBUserItem parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new HBUserItem().mergeFrom(input);
      }
  }

  /**
   * One ranking row: user (field 1), invited users (repeated field 2), amount as uint64 (field 3),
   * showtype as uint32 (field 4) and showwording as bytes (field 5).
   */
  public static final class ItilHongBaoRankItem extends ExtendableMessageNano<ItilHongBaoRankItem> {
      private static volatile ItilHongBaoRankItem[] _emptyArray;
      public long amount;
      public HBUserItem[] inviteusers;
      public int showtype;
      public byte[] showwording;
      public HBUserItem user;

      public static ItilHongBaoRankItem[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new ItilHongBaoRankItem[0];
                  }
              }
          }
          return _emptyArray;
      }

      public ItilHongBaoRankItem() {
          clear();
      }

      public ItilHongBaoRankItem clear() {
          this.user = null;
          // inviteusers resets to the shared HBUserItem.emptyArray(), so it is never null after
          // clear().
          this.inviteusers = HBUserItem.emptyArray();
          this.amount = 0;
          this.showtype = 0;
          this.showwording = WireFormatNano.EMPTY_BYTES;
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (this.user != null) {
              output.writeMessage(1, this.user);
          }
          // Null entries of inviteusers are skipped here and in the size count, which keeps the
          // two methods in step.
          if (this.inviteusers != null && this.inviteusers.length > 0) {
              for (int i = 0; i < this.inviteusers.length; i++) {
                  HBUserItem element = this.inviteusers[i];
                  if (element != null) {
                      output.writeMessage(2, element);
                  }
              }
          }
          if (this.amount != 0) {
              output.writeUInt64(3, this.amount);
          }
          if (this.showtype != 0) {
              output.writeUInt32(4, this.showtype);
          }
          if (!Arrays.equals(this.showwording, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(5, this.showwording);
          }
          super.writeTo(output);
      }

      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (this.user != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(1, this.user);
          }
          if (this.inviteusers != null && this.inviteusers.length > 0) {
              for (int i = 0; i < this.inviteusers.length; i++) {
                  HBUserItem element = this.inviteusers[i];
                  if (element != null) {
                      size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                  }
              }
          }
          if (this.amount != 0) {
              size += CodedOutputByteBufferNano.computeUInt64Size(3, this.amount);
          }
          if (this.showtype != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(4, this.showtype);
          }
          // Returns early when showwording is empty. Otherwise field 5 adds its tag, its length
          // prefix and its bytes.
          if (Arrays.equals(this.showwording, WireFormatNano.EMPTY_BYTES)) {
              return size;
          }
          return size + CodedOutputByteBufferNano.computeBytesSize(5, this.showwording);
      }

      /**
       * A nested if-else instead of a switch. A zero tag or an end-group tag breaks out of the
       * loop, and the method returns this.
       */
      public ItilHongBaoRankItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              if (tag != 0) {
                  if (tag == 10) {
                      if (this.user == null) {
                          this.user = new HBUserItem();
                      }
                      input.readMessage(this.user);
                  } else if (tag == 18) {
                      // Counts the run of consecutive tag-18 entries. Example: with no users yet
                      // and 4 entries in a row, i is 0 and the array has 4 slots. Three entries
                      // are read with a trailing readTag and the fourth without.
                      int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                      int i = this.inviteusers == null ? 0 : this.inviteusers.length;
                      HBUserItem[] newArray = new HBUserItem[(i + arrayLength)];
                      if (i != 0) {
                          System.arraycopy(this.inviteusers, 0, newArray, 0, i);
                      }
                      while (i < newArray.length - 1) {
                          newArray[i] = new HBUserItem();
                          input.readMessage(newArray[i]);
                          input.readTag();
                          i++;
                      }
                      newArray[i] = new HBUserItem();
                      input.readMessage(newArray[i]);
                      this.inviteusers = newArray;
                  } else if (tag == 24) {
                      this.amount = input.readUInt64();
                  } else if (tag == 32) {
                      this.showtype = input.readUInt32();
                  } else if (tag == 42) {
                      this.showwording = input.readBytes();
                  } else if (!super.storeUnknownField(input, tag)) {
                      break;
                  }
              } else {
                  break;
              }
          }
          return this;
      }

      /**
       * Whole-buffer parse of one ranking row.
       */
      public static ItilHongBaoRankItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new ItilHongBaoRankItem(), data);
      }

      public static ItilHongBaoRankItem parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new ItilHongBaoRankItem().mergeFrom(input);
      }
  }

  /**
   * Plain list wrapper: a repeated ItilHongBaoRankItem as field 1, each item written as its own
   * tag-10 entry.
   */
  public static final class ItilHongBaoRankList extends ExtendableMessageNano<ItilHongBaoRankList> {
      private static volatile ItilHongBaoRankList[] _emptyArray;
      public ItilHongBaoRankItem[] ranklist;

      public static ItilHongBaoRankList[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new ItilHongBaoRankList[0];
                  }
              }
          }
          return _emptyArray;
      }

      public ItilHongBaoRankList() {
          clear();
      }

      public ItilHongBaoRankList clear() {
          // ranklist resets to the shared empty array from ItilHongBaoRankItem.
          this.ranklist = ItilHongBaoRankItem.emptyArray();
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (this.ranklist != null && this.ranklist.length > 0) {
              for (int i = 0; i < this.ranklist.length; i++) {
                  ItilHongBaoRankItem element = this.ranklist[i];
                  if (element != null) {
                      output.writeMessage(1, element);
                  }
              }
          }
          super.writeTo(output);
      }

      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          // Adds one computeMessageSize per non-null item, each including its tag byte and length
          // prefix.
          if (this.ranklist != null && this.ranklist.length > 0) {
              for (int i = 0; i < this.ranklist.length; i++) {
                  ItilHongBaoRankItem element = this.ranklist[i];
                  if (element != null) {
                      size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                  }
              }
          }
          return size;
      }

      /**
       * Tag 10 appends a run of rank items. The loop ends on tag 0 and returns early on an
       * end-group tag; both paths return this.
       */
      public ItilHongBaoRankList mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              if (tag == 0) {
                  break;
              } else if (tag == 10) {
                  // Counts the run of consecutive tag-10 entries, including the current one, then
                  // rewinds so they can be read one by one.
                  int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                  int i = this.ranklist == null ? 0 : this.ranklist.length;
                  ItilHongBaoRankItem[] newArray = new ItilHongBaoRankItem[(i + arrayLength)];
                  if (i != 0) {
                      System.arraycopy(this.ranklist, 0, newArray, 0, i);
                  }
                  while (i < newArray.length - 1) {
                      newArray[i] = new ItilHongBaoRankItem();
                      input.readMessage(newArray[i]);
                      input.readTag();
                      i++;
                  }
                  newArray[i] = new ItilHongBaoRankItem();
                  input.readMessage(newArray[i]);
                  this.ranklist = newArray;
              } else if (!super.storeUnknownField(input, tag)) {
                  return this;
              }
          }
          return this;
      }

      public static ItilHongBaoRankList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new ItilHongBaoRankList(), data);
      }

      public static ItilHongBaoRankList parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new ItilHongBaoRankList().mergeFrom(input);
      }
  }

  /**
   * Ranking summary block: four strings (title, recvwording, btntext and lefttips as fields 1 to
   * 4), leftamount as int32 field 5 and a repeated HBUserItem list, recvuser, as field 6.
   * GetItilHongBaoRankingListItem holds it as field 6.
   */
  public static final class ranklistnewinfo extends ExtendableMessageNano<ranklistnewinfo> {
      private static volatile ranklistnewinfo[] _emptyArray;
      public String btntext;
      public int leftamount;
      public String lefttips;
      public HBUserItem[] recvuser;
      public String recvwording;
      public String title;

      public static ranklistnewinfo[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new ranklistnewinfo[0];
                  }
              }
          }
          return _emptyArray;
      }

      public ranklistnewinfo() {
          clear();
      }

      /**
       * All four strings become "" so that writeTo and computeSerializedSize can call equals on
       * them. recvuser becomes the shared empty array.
       */
      public ranklistnewinfo clear() {
          this.title = "";
          this.recvwording = "";
          this.btntext = "";
          this.lefttips = "";
          this.leftamount = 0;
          this.recvuser = HBUserItem.emptyArray();
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (!this.title.equals("")) {
              output.writeString(1, this.title);
          }
          if (!this.recvwording.equals("")) {
              output.writeString(2, this.recvwording);
          }
          if (!this.btntext.equals("")) {
              output.writeString(3, this.btntext);
          }
          if (!this.lefttips.equals("")) {
              output.writeString(4, this.lefttips);
          }
          if (this.leftamount != 0) {
              // leftamount is a signed int32. Zero is omitted, and a negative value costs ten
              // varint bytes.
              output.writeInt32(5, this.leftamount);
          }
          if (this.recvuser != null && this.recvuser.length > 0) {
              for (int i = 0; i < this.recvuser.length; i++) {
                  HBUserItem element = this.recvuser[i];
                  if (element != null) {
                      output.writeMessage(6, element);
                  }
              }
          }
          super.writeTo(output);
      }

      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (!this.title.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
          }
          if (!this.recvwording.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(2, this.recvwording);
          }
          if (!this.btntext.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(3, this.btntext);
          }
          if (!this.lefttips.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(4, this.lefttips);
          }
          if (this.leftamount != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(5, this.leftamount);
          }
          // Returns early when recvuser is null or empty. Otherwise it adds each non-null user as
          // a tag-50 entry.
          if (this.recvuser == null || this.recvuser.length <= 0) {
              return size;
          }
          for (int i = 0; i < this.recvuser.length; i++) {
              HBUserItem element = this.recvuser[i];
              if (element != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(6, element);
              }
          }
          return size;
      }

      /**
       * Tags 10, 18, 26 and 34 are the strings, 40 is leftamount and 50 is the recvuser run. Other
       * tags are stored, and tag 0 or an end-group tag ends the loop.
       */
      public ranklistnewinfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              if (tag != 0) {
                  if (tag == 10) {
                      this.title = input.readString();
                  } else if (tag == 18) {
                      this.recvwording = input.readString();
                  } else if (tag == 26) {
                      this.btntext = input.readString();
                  } else if (tag == 34) {
                      this.lefttips = input.readString();
                  } else if (tag == 40) {
                      this.leftamount = input.readInt32();
                  } else if (tag == 50) {
                      // Counts the run of tag-50 users and appends them after any held from an
                      // earlier merge.
                      int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                      int i = this.recvuser == null ? 0 : this.recvuser.length;
                      HBUserItem[] newArray = new HBUserItem[(i + arrayLength)];
                      if (i != 0) {
                          System.arraycopy(this.recvuser, 0, newArray, 0, i);
                      }
                      while (i < newArray.length - 1) {
                          newArray[i] = new HBUserItem();
                          input.readMessage(newArray[i]);
                          input.readTag();
                          i++;
                      }
                      newArray[i] = new HBUserItem();
                      input.readMessage(newArray[i]);
                      this.recvuser = newArray;
                  } else if (!super.storeUnknownField(input, tag)) {
                      break;
                  }
              } else {
                  break;
              }
          }
          return this;
      }

      public static ranklistnewinfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new ranklistnewinfo(), data);
      }

      public static ranklistnewinfo parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new ranklistnewinfo().mergeFrom(input);
      }
  }

  /**
   * Result carrying seven strings (hongbaoid, reqkey, extend, noncestr, parterid, sign and openid,
   * as fields 1 to 5, 7 and 8), two uint32 numbers (timestamp as field 6 and loadingtime as field
   * 9) and errmsg as bytes (field 10).
   */
  public static final class WWItilGenHongBaoResult extends ExtendableMessageNano<WWItilGenHongBaoResult> {
      private static volatile WWItilGenHongBaoResult[] _emptyArray;
      public byte[] errmsg;
      public String extend;
      public String hongbaoid;
      public int loadingtime;
      public String noncestr;
      public String openid;
      public String parterid;
      public String reqkey;
      public String sign;
      public int timestamp;

      /**
       * Shared empty array, built once under the common lock.
       */
      public static WWItilGenHongBaoResult[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new WWItilGenHongBaoResult[0];
                  }
              }
          }
          return _emptyArray;
      }

      public WWItilGenHongBaoResult() {
          clear();
      }

      /**
       * The strings are reset to "". The encoder calls equals on each, so they must stay non-null.
       */
      public WWItilGenHongBaoResult clear() {
          this.hongbaoid = "";
          this.reqkey = "";
          this.extend = "";
          this.noncestr = "";
          this.parterid = "";
          this.timestamp = 0;
          this.sign = "";
          this.openid = "";
          this.loadingtime = 0;
          this.errmsg = WireFormatNano.EMPTY_BYTES;
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          // Fields go out in number order, 1 to 10, each only when it differs from its cleared
          // value.
          if (!this.hongbaoid.equals("")) {
              output.writeString(1, this.hongbaoid);
          }
          if (!this.reqkey.equals("")) {
              output.writeString(2, this.reqkey);
          }
          if (!this.extend.equals("")) {
              output.writeString(3, this.extend);
          }
          if (!this.noncestr.equals("")) {
              output.writeString(4, this.noncestr);
          }
          if (!this.parterid.equals("")) {
              output.writeString(5, this.parterid);
          }
          if (this.timestamp != 0) {
              // timestamp goes out as uint32, so a negative Java int is sent as its unsigned
              // 32-bit value.
              output.writeUInt32(6, this.timestamp);
          }
          if (!this.sign.equals("")) {
              output.writeString(7, this.sign);
          }
          if (!this.openid.equals("")) {
              output.writeString(8, this.openid);
          }
          if (this.loadingtime != 0) {
              output.writeUInt32(9, this.loadingtime);
          }
          if (!Arrays.equals(this.errmsg, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(10, this.errmsg);
          }
          super.writeTo(output);
      }

      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (!this.hongbaoid.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(1, this.hongbaoid);
          }
          if (!this.reqkey.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(2, this.reqkey);
          }
          if (!this.extend.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(3, this.extend);
          }
          if (!this.noncestr.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(4, this.noncestr);
          }
          if (!this.parterid.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(5, this.parterid);
          }
          if (this.timestamp != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(6, this.timestamp);
          }
          if (!this.sign.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(7, this.sign);
          }
          if (!this.openid.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(8, this.openid);
          }
          if (this.loadingtime != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(9, this.loadingtime);
          }
          // Ends with an early return when errmsg is empty, matching writeTo's condition for field
          // 10.
          if (Arrays.equals(this.errmsg, WireFormatNano.EMPTY_BYTES)) {
              return size;
          }
          return size + CodedOutputByteBufferNano.computeBytesSize(10, this.errmsg);
      }

      /**
       * Tags 10, 18, 26, 34, 42, 58 and 66 are the strings, 48 and 72 are the two varints, and 82
       * is errmsg. The default branch sits last in this switch, which changes nothing, because
       * case order does not affect matching.
       */
      public WWItilGenHongBaoResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  case 10:
                      this.hongbaoid = input.readString();
                      break;
                  case 18:
                      this.reqkey = input.readString();
                      break;
                  case 26:
                      this.extend = input.readString();
                      break;
                  case 34:
                      this.noncestr = input.readString();
                      break;
                  case 42:
                      this.parterid = input.readString();
                      break;
                  case 48:
                      this.timestamp = input.readUInt32();
                      break;
                  case 58:
                      this.sign = input.readString();
                      break;
                  case 66:
                      this.openid = input.readString();
                      break;
                  case 72:
                      this.loadingtime = input.readUInt32();
                      break;
                  case 82:
                      this.errmsg = input.readBytes();
                      break;
                  default:
                      // true means the unknown field was stored and parsing goes on. false, for an
                      // end-group tag, returns this.
                      if (super.storeUnknownField(input, tag)) {
                          break;
                      } else {
                          return this;
                      }
              }
          }
      }

      /**
       * Whole-buffer parse into a new instance; it throws on malformed bytes.
       */
      public static WWItilGenHongBaoResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new WWItilGenHongBaoResult(), data);
      }

      public static WWItilGenHongBaoResult parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new WWItilGenHongBaoResult().mergeFrom(input);
      }
  }

  /**
   * Two-field result: url as string field 1 and groupName as bytes field 2.
   */
  public static final class WWShareHongBaoResult extends ExtendableMessageNano<WWShareHongBaoResult> {
      public String url;
      public byte[] groupName;
      /**
       * Parses an entire buffer. It is declared before the empty-array helper, and member order
       * has no effect.
       */
      public static WWShareHongBaoResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new WWShareHongBaoResult(), data);
      }
      
      private static volatile WWShareHongBaoResult[] _emptyArray;
      
      public static WWShareHongBaoResult[] emptyArray() {
      	if (_emptyArray == null) {
      		synchronized (InternalNano.LAZY_INIT_LOCK) {
      			if (_emptyArray == null) {
      				_emptyArray = new WWShareHongBaoResult[0];
      			}
      		}
      	}
      	return _emptyArray;
      }
      
      /**
       * The constructor calls clear(), so url is "" before the first use.
       */
      public WWShareHongBaoResult() {
          clear();
      }

      /**
       * Resets url to "" and groupName to EMPTY_BYTES, which are the values that are never
       * written.
       */
      public WWShareHongBaoResult clear() {
          url = "";
          groupName = WireFormatNano.EMPTY_BYTES;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          // url must be non-null, because equals is called on it directly.
          if (!url.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(1, url);
          }
          if (!Arrays.equals(groupName, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(2, groupName);
          }
          return size;
      }

      /**
       * Writes url as tag 10 and groupName as tag 18, then any stored unknown fields.
       */
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (!url.equals("")) {
              output.writeString(1, url);
          }
          if (!Arrays.equals(groupName, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(2, groupName);
          }
          super.writeTo(output);
      }

      public static WWShareHongBaoResult parseFrom(CodedInputByteBufferNano input)
              throws IOException {
          return new WWShareHongBaoResult().mergeFrom(input);
      }

      /**
       * Reads tags 10 and 18. Anything else is stored, and an end-group tag ends parsing.
       */
      public WWShareHongBaoResult mergeFrom(CodedInputByteBufferNano input)
              throws IOException {
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  case 10:
                      url = input.readString();
                      break;
                  case 18:
                      groupName = input.readBytes();
                      break;
                  default:
                      if (!super.storeUnknownField(input, tag)) {
                          return this;
                      }
                      break;
              }
          }

      }
  }

  /**
   * Full hongbao state: receive records, amounts, texts, sender and type data, plus optional
   * nested ItilHBExtra (field 20), WWMaterialInfo (21), WWHbPayInInfo (23), HongbaoAuthWin (25)
   * and InterceptWin (26). This class does not use field 24, which WWGrabHongBaoResult uses for
   * its authWin, so the two layouts differ from field 24 on.
   */
  public static final class WWUnWrapHongBaoResult extends ExtendableMessageNano<WWUnWrapHongBaoResult> {
      public int totalnum;//红包总个数
      public long totalamount;//红包总金额
      public HongBaoRecvInfo[] recvinfo;//具体领取过程的信息
      public int status;
      /**
       * wishing is raw bytes, so the text encoding is left to the code that shows it.
       */
      public byte[] wishing; 
      public long sendervid;
      public int hongbaotype;
      public String hongbaoid;
      /**
       * gentime is a uint32 kept in a Java int. Values of 2^31 or more arrive negative.
       */
      public int gentime;
      public byte[] creditedwording;//入帐文案
      public int subhongbaotype;
      /**
       * Repeated uint64, field 12. mergeFrom accepts it both unpacked (tag 96) and packed (tag
       * 98), while writeTo always writes one tag-96 entry per value.
       */
      public long[] tovidlist;
      public byte[] errmsg;
      public long itilinviteevid;
      public byte[] itilactwording;
      public int agentid;
      public long corpappid;
      public int qyhbsubtype;
      public byte[] itilbuttonwording;
      public ItilHBExtra itilhbextrainfo;
      public WWMaterialInfo mInfo;
      public int sceneid;
      public WWHbPayInInfo  payinInfo;// 扫码收款相关信息
		/**
		 * authWin is field 25, read under tag 202.
		 */
		public HongbaoAuthWin authWin;// 授权窗口详细信息
      /**
       * interceptWin is field 26, read under tag 210.
       */
      public InterceptWin interceptWin;
      
      
      /**
       * Whole-buffer parse into a new instance. Nested messages are parsed by their own mergeFrom
       * through readMessage.
       */
      public static WWUnWrapHongBaoResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new WWUnWrapHongBaoResult(), data);
      }
      
      private static volatile WWUnWrapHongBaoResult[] _emptyArray;
      
      /**
       * Shared empty array, built lazily under the common lock.
       */
      public static WWUnWrapHongBaoResult[] emptyArray() {
      	if (_emptyArray == null) {
      		synchronized (InternalNano.LAZY_INIT_LOCK) {
      			if (_emptyArray == null) {
      				_emptyArray = new WWUnWrapHongBaoResult[0];
      			}
      		}
      	}
      	return _emptyArray;
      }

      /**
       * The constructor calls clear(), so the lists are empty arrays and the sub-messages are null
       * before first use.
       */
      public WWUnWrapHongBaoResult() {
          clear();
      }

      /**
       * Every repeated field resets to a shared empty array and every nested message to null,
       * matching what writeTo treats as absent.
       */
      public WWUnWrapHongBaoResult clear() {
          totalnum = 0;
          totalamount = 0L; 
          recvinfo = HongBaoRecvInfo.emptyArray();
          status = 0; 
          wishing = WireFormatNano.EMPTY_BYTES;
          sendervid = 0L; 
          hongbaotype = 0;
          hongbaoid = "";
          gentime = 0;
          creditedwording = WireFormatNano.EMPTY_BYTES;
          subhongbaotype = 0;
          tovidlist = WireFormatNano.EMPTY_LONG_ARRAY;
          errmsg = WireFormatNano.EMPTY_BYTES;
          itilinviteevid = 0L;
          itilactwording = WireFormatNano.EMPTY_BYTES;
          agentid = 0;
          corpappid = 0L;
          qyhbsubtype = 0;
          itilbuttonwording = WireFormatNano.EMPTY_BYTES;
          itilhbextrainfo = null;
          mInfo = null;
          sceneid = 0;
          payinInfo = null;
          authWin = null;
          interceptWin = null;
          
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (totalnum != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(1, totalnum);
          }
          if (totalamount != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(2, totalamount);
          }
          // Counts one tag-26 entry per non-null receive record, each including its length prefix.
          if (recvinfo != null && recvinfo.length > 0) {
              for (int i = 0; i < recvinfo.length; i++) {
                  HongBaoRecvInfo element = recvinfo[i];
                  if (element != null) {
                      size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                  }
              }
          }
          if (status != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(4, status);
          }
          if (!Arrays.equals(wishing, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(5, wishing);
          }
          if (sendervid != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(6, sendervid);
          }
          if (hongbaotype != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(7, hongbaotype);
          }
          if (!hongbaoid.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(8, hongbaoid);
          }
          if (gentime != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(9, gentime);
          }
          if (!Arrays.equals(creditedwording, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(10, creditedwording);
          }
          if (subhongbaotype != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(11, subhongbaotype);
          }
          {
              // Each tovidlist entry carries tag 96, which fits in one byte, so the size is the
              // sum of each value's varint length plus one byte per element. Example: values 5 and
              // 300 give 1 + 2 data bytes and 2 tag bytes, for 5.
              if (tovidlist != null && tovidlist.length > 0) {
                  int dataSize = 0;
                  for (int i = 0; i < tovidlist.length; i++) {
                      dataSize += CodedOutputByteBufferNano
                              .computeUInt64SizeNoTag(tovidlist[i]);
                  }
                  size += dataSize;
                  size += 1 * tovidlist.length;
              }
          }
          if (!Arrays.equals(errmsg, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(13, errmsg);
          }
          if (itilinviteevid != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(14, itilinviteevid);
          }
          if (!Arrays.equals(itilactwording, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(15, itilactwording);
          }
          // Fields 16 and up have tags of 128 or more, which take two varint bytes.
          // computeInt32Size and the other helpers take the field number and account for this, so
          // no size from here on may assume a one-byte tag.
          if (agentid != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(16, agentid);
          }
          if (corpappid != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(17, corpappid);
          }
          if (qyhbsubtype != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(18, qyhbsubtype);
          }
          if (!Arrays.equals(itilbuttonwording, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(19, itilbuttonwording);
          }
          if (itilhbextrainfo != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(20, itilhbextrainfo);
          }
          if (mInfo != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(21, mInfo);
          }
          if (sceneid != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(22, sceneid);
          }
          if (payinInfo != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(23, payinInfo);
          }
          if (authWin != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(25, authWin);
          }
          if (interceptWin != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(26, interceptWin);
          }
          return size;
      }

      /**
       * Writes fields 1 to 23, then 25 and 26, in that order. Lists and sub-messages are written
       * only when present.
       */
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (totalnum != 0) {
              output.writeUInt32(1, totalnum);
          }
          if (totalamount != 0L) {
              output.writeUInt64(2, totalamount);
          }
          if (recvinfo != null && recvinfo.length > 0) {
              for (int i = 0; i < recvinfo.length; i++) {
                  HongBaoRecvInfo element = recvinfo[i];
                  if (element != null) {
                      output.writeMessage(3, element);
                  }
              }
          }
          if (status != 0) {
              output.writeUInt32(4, status);
          }
          if (!Arrays.equals(wishing, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(5, wishing);
          }
          if (sendervid != 0L) {
              output.writeUInt64(6, sendervid);
          }
          if (hongbaotype != 0) {
              output.writeUInt32(7, hongbaotype);
          }
          if (!hongbaoid.equals("")) {
              output.writeString(8, hongbaoid);
          }
          if (gentime != 0) {
              output.writeUInt32(9, gentime);
          }
          if (!Arrays.equals(creditedwording, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(10, creditedwording);
          }
          if (subhongbaotype != 0) {
              output.writeUInt32(11, subhongbaotype);
          }
          // Unpacked output: one tag-96 entry per value, matching the size count.
          if (tovidlist != null && tovidlist.length > 0) {
              for (int i = 0; i < tovidlist.length; i++) {
                  output.writeUInt64(12, tovidlist[i]);
              }
          }
          if (!Arrays.equals(errmsg, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(13, errmsg);
          }
          if (itilinviteevid != 0L) {
              output.writeUInt64(14, itilinviteevid);
          }
          if (!Arrays.equals(itilactwording, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(15, itilactwording);
          }
          if (agentid != 0) {
              output.writeInt32(16, agentid);
          }
          if (corpappid != 0L) {
              output.writeUInt64(17, corpappid);
          }
          if (qyhbsubtype != 0) {
              output.writeUInt32(18, qyhbsubtype);
          }
          if (!Arrays.equals(itilbuttonwording, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(19, itilbuttonwording);
          }
          if (itilhbextrainfo != null) {
              output.writeMessage(20, itilhbextrainfo);
          }
          if (mInfo != null) {
              output.writeMessage(21, mInfo);
          }
          if (sceneid != 0) {
              output.writeUInt32(22, sceneid);
          }
          if (payinInfo != null) {
              output.writeMessage(23, payinInfo);
          }
          if (authWin != null) {
              output.writeMessage(25, authWin);
          }
          if (interceptWin != null) {
              output.writeMessage(26, interceptWin);
          }
          super.writeTo(output);
      }

      public static WWUnWrapHongBaoResult parseFrom(CodedInputByteBufferNano input)
              throws IOException {
          return new WWUnWrapHongBaoResult().mergeFrom(input);
      }

      public WWUnWrapHongBaoResult mergeFrom(CodedInputByteBufferNano input)
              throws IOException {
          // Reads until tag 0. Tags up to 122 cover fields 1 to 15. Tags of 128 and above, from
          // agentid on, are two-byte varints, which readTag returns as ordinary ints.
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  default: {
                      if (!super.storeUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
                  case 8: {
                      totalnum = input.readUInt32();
                      break;
                  }
                  case 16: {
                      totalamount = input.readUInt64();
                      break;
                  }
                  case 26: {
                      // Counts the run of consecutive tag-26 receive records and appends them
                      // after any already held.
                      int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                              26);
                      int i = recvinfo == null ? 0 : recvinfo.length;
                      HongBaoRecvInfo[] newArray = new HongBaoRecvInfo[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(recvinfo, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = new HongBaoRecvInfo();
                          input.readMessage(newArray[i]);
                          input.readTag();
                      }
                      newArray[i] = new HongBaoRecvInfo();
                      input.readMessage(newArray[i]);
                      recvinfo = newArray;
                      break;
                  }
                  case 32: {
                      status = input.readUInt32();
                      break;
                  }
                  case 42: {
                      wishing = input.readBytes();
                      break;
                  }
                  case 48: {
                      sendervid = input.readUInt64();
                      break;
                  }
                  case 56: {
                      hongbaotype = input.readUInt32();
                      break;
                  }
                  case 66: {
                      hongbaoid = input.readString();
                      break;
                  }
                  case 72: {
                      gentime = input.readUInt32();
                      break;
                  }
                  case 82: {
                      creditedwording = input.readBytes();
                      break;
                  }
                  case 88: {
                      subhongbaotype = input.readUInt32();
                      break;
                  }
                  // Unpacked tovidlist: counts the run of tag-96 values and appends them. Every
                  // value except the last is followed by a readTag that consumes the next tag 96.
                  case 96: {
                      int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                              96);
                      int i = tovidlist == null ? 0 : tovidlist.length;
                      long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(tovidlist, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = input.readUInt64();
                          input.readTag();
                      }
                      newArray[i] = input.readUInt64();
                      tovidlist = newArray;
                      break;
                  }
                  case 98: {
                      // packed encoding of tovidlist
                      int length = input.readRawVarint32();
                      // pushLimit confines reading to the packed payload and returns the old
                      // limit. The first loop only counts varints, rewindToPosition returns to the
                      // start of the payload, and the second loop fills the slots. Example: a
                      // 3-byte payload holding 5 (one byte) and 300 (two bytes) gives arrayLength
                      // 2.
                      int limit = input.pushLimit(length);
                      int arrayLength = 0;
                      int startPos = input.getPosition();
                      while (input.getBytesUntilLimit() > 0) {
                          input.readUInt64();
                          arrayLength++;
                      }
                      input.rewindToPosition(startPos);
                      int i = tovidlist == null ? 0 : tovidlist.length;
                      long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(tovidlist, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length; i++) {
                          newArray[i] = input.readUInt64();
                      }
                      tovidlist = newArray;
                      // Restores the outer limit once the payload is consumed. Without it, every
                      // later field of this message would read as end of input.
                      input.popLimit(limit);
                      break;
                  }
                  case 106: {
                      errmsg = input.readBytes();
                      break;
                  }
                  case 112: {
                      itilinviteevid = input.readUInt64();
                      break;
                  }
                  case 122: {
                      itilactwording = input.readBytes();
                      break;
                  }
                  // Tag 128 is field 16 as a varint. It is read with readInt32, so a negative
                  // agentid keeps its sign.
                  case 128: {
                      agentid = input.readInt32();
                      break;
                  }
                  case 136: {
                      corpappid = input.readUInt64();
                      break;
                  }
                  case 144: {
                      qyhbsubtype = input.readUInt32();
                      break;
                  }
                  case 154: {
                      itilbuttonwording = input.readBytes();
                      break;
                  }
                  case 162: {
                      // The sub-message is created the first time it appears and reused on
                      // repeats, so two field-20 occurrences merge into one ItilHBExtra.
                      if (itilhbextrainfo == null) {
                          itilhbextrainfo = new ItilHBExtra();
                      }
                      input.readMessage(itilhbextrainfo);
                      break;
                  }
                  case 170: {
                      if (mInfo == null) {
                          mInfo = new WWMaterialInfo();
                      }
                      input.readMessage(mInfo);
                      break;
                  }
                  case 176: {
                      sceneid = input.readUInt32();
                      break;
                  }
                  case 186: {
                      // payinInfo, field 23 (tag 186), is created on first sight and then merged
                      // into.
                      if (payinInfo == null) {
                          payinInfo = new WWHbPayInInfo();
                      }
                      input.readMessage(payinInfo);
                      break;
                  }
                  // Tag 202 is field 25 (25<<3|2).
                  case 202: {
                      if (authWin == null) {
                      	authWin = new HongbaoAuthWin();
                      }
                      input.readMessage(authWin);
                      break;
                  }
                  // Tag 210 is field 26. Repeated popups merge into a single InterceptWin.
                  case 210: {
                      if (interceptWin == null) {
                      	interceptWin = new InterceptWin();
                      }
                      input.readMessage(interceptWin);
                      break;
                  }
              }
          }
      }
  }

  /**
   * Uses the same field numbers as WWUnWrapHongBaoResult for fields 1 to 23, but authWin is field
   * 24 (tag 194) and there is no interceptWin. Bytes written by one of the two classes and parsed
   * by the other keep the authWin only as an unknown field.
   */
  public static final class WWGrabHongBaoResult extends
          ExtendableMessageNano<WWGrabHongBaoResult> {

      private static volatile WWGrabHongBaoResult[] _emptyArray;
      /**
       * Returns the shared empty array, creating it under the common lock on the first call only.
       */
      public static WWGrabHongBaoResult[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (
                      InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new WWGrabHongBaoResult[0];
                  }
              }
          }
          return _emptyArray;
      }

      // optional uint32 totalnum = 1;
      public int totalnum;

      // optional uint64 totalamount = 2;
      public long totalamount;

      // repeated HongBaoRecvInfo recvinfo = 3;
      public HongBaoRecvInfo[] recvinfo;

      // optional uint32 status = 4;
      public int status;

      // optional bytes wishing = 5;
      public byte[] wishing;

      // optional uint64 sendervid = 6;
      public long sendervid;

      // optional uint32 hongbaotype = 7;
      public int hongbaotype;

      // optional string hongbaoid = 8;
      public String hongbaoid;

      // optional uint32 gentime = 9;
      public int gentime;

      // optional bytes creditedwording = 10;
      public byte[] creditedwording;

      // optional uint32 subhongbaotype = 11;
      public int subhongbaotype;

      // repeated uint64 tovidlist = 12;
      public long[] tovidlist;

      // optional bytes errmsg = 13;
      public byte[] errmsg;

      // optional uint64 itilinviteevid = 14;
      public long itilinviteevid;

      // optional bytes itilactwording = 15;
      public byte[] itilactwording;

      // optional int32 agentid = 16;
      public int agentid;

      // optional uint64 corpappid = 17;
      public long corpappid;

      // optional uint32 qyhbsubtype = 18;
      public int qyhbsubtype;

      // optional bytes itilbuttonwording = 19;
      public byte[] itilbuttonwording;

      // optional ItilHBExtra itilhbextrainfo = 20;
      public ItilHBExtra itilhbextrainfo;

      // optional WWMaterialInfo mInfo = 21;
      public WWMaterialInfo mInfo;

      // optional uint32 sceneid = 22;
      public int sceneid;

      // optional WWHbPayInInfo payinInfo = 23;
      public WWHbPayInInfo payinInfo;

      // optional HongbaoAuthWin authWin = 24;
      public HongbaoAuthWin authWin;

      /**
       * The constructor calls clear(), so every field holds the value that writeTo omits.
       */
      public WWGrabHongBaoResult() {
          clear();
      }

      /**
       * Resets 24 fields. recvinfo and tovidlist become shared empty arrays, and the four
       * sub-messages become null.
       */
      public WWGrabHongBaoResult clear() {
          totalnum = 0;
          totalamount = 0L;
          recvinfo = HongBaoRecvInfo.emptyArray();
          status = 0;
          wishing = WireFormatNano.EMPTY_BYTES;
          sendervid = 0L;
          hongbaotype = 0;
          hongbaoid = "";
          gentime = 0;
          creditedwording = WireFormatNano.EMPTY_BYTES;
          subhongbaotype = 0;
          tovidlist = WireFormatNano.EMPTY_LONG_ARRAY;
          errmsg = WireFormatNano.EMPTY_BYTES;
          itilinviteevid = 0L;
          itilactwording = WireFormatNano.EMPTY_BYTES;
          agentid = 0;
          corpappid = 0L;
          qyhbsubtype = 0;
          itilbuttonwording = WireFormatNano.EMPTY_BYTES;
          itilhbextrainfo = null;
          mInfo = null;
          sceneid = 0;
          payinInfo = null;
          authWin = null;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      /**
       * Writes fields 1 to 24 in order, with tovidlist unpacked as one tag-96 entry per value.
       */
      @Override
      public void writeTo(CodedOutputByteBufferNano output)
              throws java.io.IOException {
          if (this.totalnum != 0) {
              output.writeUInt32(1, this.totalnum);
          }
          if (this.totalamount != 0L) {
              output.writeUInt64(2, this.totalamount);
          }
          if (this.recvinfo != null && this.recvinfo.length > 0) {
              for (int i = 0; i < this.recvinfo.length; i++) {
                  HongBaoRecvInfo element = this.recvinfo[i];
                  if (element != null) {
                      output.writeMessage(3, element);
                  }
              }
          }
          if (this.status != 0) {
              output.writeUInt32(4, this.status);
          }
          if (!Arrays.equals(this.wishing, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(5, this.wishing);
          }
          if (this.sendervid != 0L) {
              output.writeUInt64(6, this.sendervid);
          }
          if (this.hongbaotype != 0) {
              output.writeUInt32(7, this.hongbaotype);
          }
          if (!this.hongbaoid.equals("")) {
              output.writeString(8, this.hongbaoid);
          }
          if (this.gentime != 0) {
              output.writeUInt32(9, this.gentime);
          }
          if (!Arrays.equals(this.creditedwording, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(10, this.creditedwording);
          }
          if (this.subhongbaotype != 0) {
              output.writeUInt32(11, this.subhongbaotype);
          }
          if (this.tovidlist != null && this.tovidlist.length > 0) {
              for (int i = 0; i < this.tovidlist.length; i++) {
                  output.writeUInt64(12, this.tovidlist[i]);
              }
          }
          if (!Arrays.equals(this.errmsg, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(13, this.errmsg);
          }
          if (this.itilinviteevid != 0L) {
              output.writeUInt64(14, this.itilinviteevid);
          }
          if (!Arrays.equals(this.itilactwording, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(15, this.itilactwording);
          }
          if (this.agentid != 0) {
              output.writeInt32(16, this.agentid);
          }
          if (this.corpappid != 0L) {
              output.writeUInt64(17, this.corpappid);
          }
          if (this.qyhbsubtype != 0) {
              output.writeUInt32(18, this.qyhbsubtype);
          }
          if (!Arrays.equals(this.itilbuttonwording, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(19, this.itilbuttonwording);
          }
          if (this.itilhbextrainfo != null) {
              output.writeMessage(20, this.itilhbextrainfo);
          }
          if (this.mInfo != null) {
              output.writeMessage(21, this.mInfo);
          }
          if (this.sceneid != 0) {
              output.writeUInt32(22, this.sceneid);
          }
          if (this.payinInfo != null) {
              output.writeMessage(23, this.payinInfo);
          }
          if (this.authWin != null) {
              // authWin goes out as field 24 in this class.
              output.writeMessage(24, this.authWin);
          }
          super.writeTo(output);
      }

      /**
       * Must mirror writeTo. authWin is sized with field 24, the same number writeTo uses.
       */
      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (this.totalnum != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(1, this.totalnum);
          }
          if (this.totalamount != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(2, this.totalamount);
          }
          if (this.recvinfo != null && this.recvinfo.length > 0) {
              for (int i = 0; i < this.recvinfo.length; i++) {
                  HongBaoRecvInfo element = this.recvinfo[i];
                  if (element != null) {
                      size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                  }
              }
          }
          if (this.status != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(4, this.status);
          }
          if (!Arrays.equals(this.wishing, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(5, this.wishing);
          }
          if (this.sendervid != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(6, this.sendervid);
          }
          if (this.hongbaotype != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(7, this.hongbaotype);
          }
          if (!this.hongbaoid.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(8, this.hongbaoid);
          }
          if (this.gentime != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(9, this.gentime);
          }
          if (!Arrays.equals(this.creditedwording, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(10, this.creditedwording);
          }
          if (this.subhongbaotype != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(11, this.subhongbaotype);
          }
          // One tag byte per tovidlist value, because tag 96 is below 128. Each value's varint
          // length adds the rest.
          if (this.tovidlist != null && this.tovidlist.length > 0) {
              int dataSize = 0;
              for (int i = 0; i < this.tovidlist.length; i++) {
                  long element = this.tovidlist[i];
                  dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
              }
              size += dataSize;
              size += 1 * this.tovidlist.length;
          }
          if (!Arrays.equals(this.errmsg, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(13, this.errmsg);
          }
          if (this.itilinviteevid != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(14, this.itilinviteevid);
          }
          if (!Arrays.equals(this.itilactwording, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(15, this.itilactwording);
          }
          if (this.agentid != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(16, this.agentid);
          }
          if (this.corpappid != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(17, this.corpappid);
          }
          if (this.qyhbsubtype != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(18, this.qyhbsubtype);
          }
          if (!Arrays.equals(this.itilbuttonwording, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(19, this.itilbuttonwording);
          }
          if (this.itilhbextrainfo != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(20, this.itilhbextrainfo);
          }
          if (this.mInfo != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(21, this.mInfo);
          }
          if (this.sceneid != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(22, this.sceneid);
          }
          if (this.payinInfo != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(23, this.payinInfo);
          }
          if (this.authWin != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(24, this.authWin);
          }
          return size;
      }

      @Override
      public WWGrabHongBaoResult mergeFrom(
              CodedInputByteBufferNano input)
              throws java.io.IOException {
          // A switch with the default branch last. Unknown tags are stored, and tag 0 or an
          // end-group tag returns this.
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  case 8: {
                      this.totalnum = input.readUInt32();
                      break;
                  }
                  case 16: {
                      this.totalamount = input.readUInt64();
                      break;
                  }
                  case 26: {
                      // Counts the run of tag-26 records. With 1 record already held and 2 in the
                      // input, newArray has 3 slots and reading starts at index 1.
                      int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                      int i = this.recvinfo == null ? 0 : this.recvinfo.length;
                      HongBaoRecvInfo[] newArray = new HongBaoRecvInfo[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(this.recvinfo, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = new HongBaoRecvInfo();
                          input.readMessage(newArray[i]);
                          input.readTag();
                      }
                      // Last one without readTag.
                      newArray[i] = new HongBaoRecvInfo();
                      input.readMessage(newArray[i]);
                      this.recvinfo = newArray;
                      break;
                  }
                  case 32: {
                      this.status = input.readUInt32();
                      break;
                  }
                  case 42: {
                      this.wishing = input.readBytes();
                      break;
                  }
                  case 48: {
                      this.sendervid = input.readUInt64();
                      break;
                  }
                  case 56: {
                      this.hongbaotype = input.readUInt32();
                      break;
                  }
                  case 66: {
                      this.hongbaoid = input.readString();
                      break;
                  }
                  case 72: {
                      this.gentime = input.readUInt32();
                      break;
                  }
                  case 82: {
                      this.creditedwording = input.readBytes();
                      break;
                  }
                  case 88: {
                      this.subhongbaotype = input.readUInt32();
                      break;
                  }
                  case 96: {
                      // Unpacked tovidlist values are counted as a run of tag 96 and appended
                      // after any values already held.
                      int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 96);
                      int i = this.tovidlist == null ? 0 : this.tovidlist.length;
                      long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(this.tovidlist, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = input.readUInt64();
                          input.readTag();
                      }
                      // Last one without readTag.
                      newArray[i] = input.readUInt64();
                      this.tovidlist = newArray;
                      break;
                  }
                  // Packed tovidlist (field 12, wire type 2): reads the byte length, limits the
                  // input to it, counts the values, rewinds and fills the array, then popLimit
                  // restores the enclosing limit.
                  case 98: {
                      int length = input.readRawVarint32();
                      int limit = input.pushLimit(length);
                      int arrayLength = 0;
                      int startPos = input.getPosition();
                      while (input.getBytesUntilLimit() > 0) {
                          input.readUInt64();
                          arrayLength++;
                      }
                      input.rewindToPosition(startPos);
                      int i = this.tovidlist == null ? 0 : this.tovidlist.length;
                      long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(this.tovidlist, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length; i++) {
                          newArray[i] = input.readUInt64();
                      }
                      this.tovidlist = newArray;
                      input.popLimit(limit);
                      break;
                  }
                  case 106: {
                      this.errmsg = input.readBytes();
                      break;
                  }
                  case 112: {
                      this.itilinviteevid = input.readUInt64();
                      break;
                  }
                  case 122: {
                      this.itilactwording = input.readBytes();
                      break;
                  }
                  case 128: {
                      this.agentid = input.readInt32();
                      break;
                  }
                  case 136: {
                      this.corpappid = input.readUInt64();
                      break;
                  }
                  case 144: {
                      this.qyhbsubtype = input.readUInt32();
                      break;
                  }
                  case 154: {
                      this.itilbuttonwording = input.readBytes();
                      break;
                  }
                  // itilhbextrainfo, at tag 162, is created on first sight and merged on repeats.
                  case 162: {
                      if (this.itilhbextrainfo == null) {
                          this.itilhbextrainfo = new ItilHBExtra();
                      }
                      input.readMessage(this.itilhbextrainfo);
                      break;
                  }
                  case 170: {
                      if (this.mInfo == null) {
                          this.mInfo = new WWMaterialInfo();
                      }
                      input.readMessage(this.mInfo);
                      break;
                  }
                  case 176: {
                      this.sceneid = input.readUInt32();
                      break;
                  }
                  case 186: {
                      if (this.payinInfo == null) {
                          this.payinInfo = new WWHbPayInInfo();
                      }
                      input.readMessage(this.payinInfo);
                      break;
                  }
                  // Tag 194 is field 24 (24<<3|2), this class's authWin slot.
                  case 194: {
                      if (this.authWin == null) {
                          this.authWin = new HongbaoAuthWin();
                      }
                      input.readMessage(this.authWin);
                      break;
                  }
                  default: {
                      if (!super.storeUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
              }
          }
      }

      /**
       * Whole-buffer parse into a new instance; it throws on malformed bytes.
       */
      public static WWGrabHongBaoResult parseFrom(byte[] data)
              throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new WWGrabHongBaoResult(), data);
      }

      public static WWGrabHongBaoResult parseFrom(CodedInputByteBufferNano input)
              throws java.io.IOException {
          return new WWGrabHongBaoResult().mergeFrom(input);
      }
  }

  /**
   * Authorization popup: authStatus as uint32 field 1, four texts as bytes (bottomDesc,
   * bottomJumpDesc, title and desc as fields 2 to 5) and a repeated list of byte texts, subDescs,
   * as field 6. WWUnWrapHongBaoResult and WWQueryHongBaoDetailResult hold it as field 25, and
   * WWGrabHongBaoResult as field 24.
   */
  public static final class HongbaoAuthWin extends ExtendableMessageNano<HongbaoAuthWin> {

      /**
       * authStatus clears to 0 and is not written when 0. HONGBAO_AUTH_STATUS_NONE has that same
       * value.
       */
      public int authStatus;
      public byte[] bottomDesc;
      public byte[] bottomJumpDesc;
      public byte[] title;
      public byte[] desc;
      /**
       * Each element is one text as bytes. The array as a whole is never null after clear(), which
       * sets EMPTY_BYTES_ARRAY.
       */
      public byte[][] subDescs;

      private static volatile HongbaoAuthWin[] _emptyArray;
      public static HongbaoAuthWin[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (
                      InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new HongbaoAuthWin[0];
                  }
              }
          }
          return _emptyArray;
      }

      /**
       * The constructor calls clear(), so all byte fields start empty and subDescs starts as the
       * shared empty array.
       */
      public HongbaoAuthWin() {
          clear();
      }

      /**
       * Resets every field to its omitted value and marks the cached size as stale.
       */
      public HongbaoAuthWin clear() {
          authStatus = 0;
          bottomDesc = WireFormatNano.EMPTY_BYTES;
          bottomJumpDesc = WireFormatNano.EMPTY_BYTES;
          title = WireFormatNano.EMPTY_BYTES;
          desc = WireFormatNano.EMPTY_BYTES;
          subDescs = WireFormatNano.EMPTY_BYTES_ARRAY;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (authStatus != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(1, authStatus);
          }
          if (!Arrays.equals(bottomDesc, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(2, bottomDesc);
          }
          if (!Arrays.equals(bottomJumpDesc, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(3, bottomJumpDesc);
          }
          if (!Arrays.equals(title, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(4, title);
          }
          if (!Arrays.equals(desc, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(5, desc);
          }
          // Counts only the non-null elements, because writeTo writes only those. Example: three
          // sub-texts of 10 bytes each give dataSize 3 × (1 + 10) = 33, plus 3 tag bytes, for 36.
          if (subDescs != null && subDescs.length > 0) {
              int dataCount = 0;
              int dataSize = 0;
              for (int i = 0; i < subDescs.length; i++) {
                  byte[] element = subDescs[i];
                  if (element != null) {
                      dataCount++;
                      dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(element);
                  }
              }
              size += dataSize;
              size += 1 * dataCount;
          }
          return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
          if (authStatus != 0) {
              output.writeUInt32(1, authStatus);
          }
          if (!Arrays.equals(bottomDesc, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(2, bottomDesc);
          }
          if (!Arrays.equals(bottomJumpDesc, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(3, bottomJumpDesc);
          }
          if (!Arrays.equals(title, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(4, title);
          }
          if (!Arrays.equals(desc, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(5, desc);
          }
          // Every non-null element gets its own tag-50 entry, since repeated bytes cannot be
          // packed.
          if (subDescs != null && subDescs.length > 0) {
              for (int i = 0; i < subDescs.length; i++) {
                  byte[] element = subDescs[i];
                  if (element != null) {
                      output.writeBytes(6, element);
                  }
              }
          }
          super.writeTo(output);
      }

      @Override
      public HongbaoAuthWin mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
          while (true) {
              int tag = input.readTag();
              // Tag 0 breaks out of the loop, and the method returns this below.
              if (tag == 0) {
                  break;
              }

              switch (tag) {
                  case 8: {
                      authStatus = input.readUInt32();
                      break;
                  }
                  case 18: {
                      bottomDesc = input.readBytes();
                      break;
                  }
                  case 26: {
                      bottomJumpDesc = input.readBytes();
                      break;
                  }
                  case 34: {
                      title = input.readBytes();
                      break;
                  }
                  case 42: {
                      desc = input.readBytes();
                      break;
                  }
                  case 50: {
                      // Counts the run of tag-50 texts and appends them after any existing ones.
                      // start is the first free index.
                      int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                      int start = subDescs == null ? 0 : subDescs.length;
                      byte[][] newArray = new byte[start + arrayLength][];
                      if (start != 0) {
                          System.arraycopy(subDescs, 0, newArray, 0, start);
                      }
                      for (; start < newArray.length - 1; start++) {
                          newArray[start] = input.readBytes();
                          input.readTag();
                      }
                      // Last one without readTag.
                      newArray[start] = input.readBytes();
                      subDescs = newArray;
                      break;
                  }

                  // Unknown tags are stored. An end-group tag returns this directly.
                  default: {
                      if (!super.storeUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
              }
          }
          return this;
      }

      /**
       * Whole-buffer parse of an auth popup.
       */
      public static HongbaoAuthWin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new HongbaoAuthWin(), data);
      }

      public static HongbaoAuthWin parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
          return new HongbaoAuthWin().mergeFrom(input);
      }
  }

  /**
   * Pay-in state: bSupportPayIn and bPayIn as bool fields 1 and 2, payInTime as uint32 field 3 and
   * projectId as bytes field 4. WWUnWrapHongBaoResult and WWGrabHongBaoResult hold it as field 23,
   * and WWQueryHongBaoDetailResult as field 24.
   */
  public static final class WWHbPayInInfo extends ExtendableMessageNano<WWHbPayInInfo> {
      private static volatile WWHbPayInInfo[] _emptyArray;
      /**
       * bPayIn is field 2 and bSupportPayIn is field 1, the reverse of their declaration order.
       * Only writeTo and mergeFrom decide the numbers.
       */
      public boolean bPayIn;
      public boolean bSupportPayIn;
      public int payInTime;
      public byte[] projectId;

      public WWHbPayInInfo() {
          clear();
      }

      public static WWHbPayInInfo[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new WWHbPayInInfo[0];
                  }
              }
          }
          return _emptyArray;
      }

      /**
       * Whole-buffer parse into a fresh instance.
       */
      public static WWHbPayInInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new WWHbPayInInfo(), data);
      }

      public static WWHbPayInInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new WWHbPayInInfo().mergeFrom(input);
      }

      /**
       * Both flags become false, the time 0 and projectId empty, so writeTo emits nothing for a
       * cleared object.
       */
      public WWHbPayInInfo clear() {
          bSupportPayIn = false;
          bPayIn = false;
          payInTime = 0;
          projectId = WireFormatNano.EMPTY_BYTES;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public WWHbPayInInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
          // Tag 8 reads bSupportPayIn and tag 16 reads bPayIn. readBool turns any nonzero varint
          // into true.
          while (true) {
              int tag = input.readTag();
              if (tag == 0) {
                  return this;
              } else if (tag == 8) {
                  bSupportPayIn = input.readBool();
              } else if (tag == 16) {
                  bPayIn = input.readBool();
              } else if (tag == 24) {
                  payInTime = input.readUInt32();
              } else if (tag == 34) {
                  projectId = input.readBytes();
              } else if (!super.storeUnknownField(input, tag)) {
                  return this;
              }
          }
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          // false is the default and is not written, so only a true flag appears, as one tag byte
          // and one value byte.
          if (bSupportPayIn) {
              output.writeBool(1, bSupportPayIn);
          }
          if (bPayIn) {
              output.writeBool(2, bPayIn);
          }
          if (payInTime != 0) {
              output.writeUInt32(3, payInTime);
          }
          if (!Arrays.equals(projectId, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(4, projectId);
          }
          super.writeTo(output);
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (bSupportPayIn) {
              // computeBoolSize gives 2 for a bool field with a one-byte tag, which matches the
              // two bytes writeBool writes.
              size += CodedOutputByteBufferNano.computeBoolSize(1, bSupportPayIn);
          }
          if (bPayIn) {
              size += CodedOutputByteBufferNano.computeBoolSize(2, bPayIn);
          }
          if (payInTime != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(3, payInTime);
          }
          // Returns early with field 4 included when projectId is non-empty. Otherwise it returns
          // the running total.
          if (!Arrays.equals(projectId, WireFormatNano.EMPTY_BYTES)) {
              return size + CodedOutputByteBufferNano.computeBytesSize(4, projectId);
          }
          return size;
      }
  }

  /**
   * Detail result with largely the same content as WWUnWrapHongBaoResult but its own numbering.
   * Here status is field 1, totalnum 2, totalamount 3, recvinfolist 4 and tovidlist 10, and
   * clientmetadata adds field 14, so authWin ends up at 25. The same field number therefore means
   * different things in the two classes: field 1 is status here and totalnum there.
   */
  public static final class WWQueryHongBaoDetailResult extends ExtendableMessageNano<WWQueryHongBaoDetailResult> {
      private static volatile WWQueryHongBaoDetailResult[] _emptyArray;
      public int agentid;
      public HongbaoAuthWin authWin;
      /**
       * clientmetadata, field 14 as bytes, appears only in this class. Its content is not
       * interpreted here.
       */
      public byte[] clientmetadata;
      public long corpappid;
      public byte[] creditedwording;
      public byte[] errmsg;
      public int gentime;
      public String hongbaoid;
      public int hongbaotype;
      public byte[] itilactwording;
      public byte[] itilbuttonwording;
      public ItilHBExtra itilhbextrainfo;
      public long itilinviteevid;
      public WWMaterialInfo mInfo;
      public WWHbPayInInfo payinInfo;
      public int qyhbsubtype;
      public HongBaoRecvInfo[] recvinfolist;
      public int sceneid;
      public long sendervid;
      public int status;
      public int subhongbaotype;
      public long totalamount;
      public int totalnum;
      public long[] tovidlist;
      public byte[] wishing;

      /**
       * Shared empty array, built once under the common lock.
       */
      public static WWQueryHongBaoDetailResult[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new WWQueryHongBaoDetailResult[0];
                  }
              }
          }
          return _emptyArray;
      }

      /**
       * Whole-buffer parse into a new instance.
       */
      public static WWQueryHongBaoDetailResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new WWQueryHongBaoDetailResult(), data);
      }

      public static WWQueryHongBaoDetailResult parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new WWQueryHongBaoDetailResult().mergeFrom(input);
      }

      public WWQueryHongBaoDetailResult() {
          clear();
      }

      /**
       * Resets all 25 fields. Lists become shared empty arrays and sub-messages become null.
       */
      public WWQueryHongBaoDetailResult clear() {
          this.status = 0;
          this.totalnum = 0;
          this.totalamount = 0;
          this.recvinfolist = HongBaoRecvInfo.emptyArray();
          this.wishing = WireFormatNano.EMPTY_BYTES;
          this.sendervid = 0;
          this.hongbaotype = 0;
          this.hongbaoid = "";
          this.gentime = 0;
          this.tovidlist = WireFormatNano.EMPTY_LONG_ARRAY;
          this.creditedwording = WireFormatNano.EMPTY_BYTES;
          this.subhongbaotype = 0;
          this.errmsg = WireFormatNano.EMPTY_BYTES;
          this.clientmetadata = WireFormatNano.EMPTY_BYTES;
          this.itilinviteevid = 0;
          this.itilactwording = WireFormatNano.EMPTY_BYTES;
          this.agentid = 0;
          this.corpappid = 0;
          this.qyhbsubtype = 0;
          this.itilbuttonwording = WireFormatNano.EMPTY_BYTES;
          this.itilhbextrainfo = null;
          this.mInfo = null;
          this.sceneid = 0;
          this.payinInfo = null;
          this.authWin = null;
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      @Override
      public WWQueryHongBaoDetailResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
          // An if-else chain over the tags. Tag 0 returns this, and an unknown tag that
          // storeUnknownField rejects, an end-group tag, also returns this.
          while (true) {
              int tag = input.readTag();
              if (tag == 0) {
                  return this;
              }
              if (tag == 8) {
                  this.status = input.readUInt32();
              } else if (tag == 16) {
                  this.totalnum = input.readUInt32();
              } else if (tag == 24) {
                  this.totalamount = input.readUInt64();
              } else if (tag == 34) {
                  // Counts the run of tag-34 records (field 4) and appends them after any already
                  // held.
                  int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                  int i = this.recvinfolist == null ? 0 : this.recvinfolist.length;
                  HongBaoRecvInfo[] newArray = new HongBaoRecvInfo[(arrayLength + i)];
                  if (i != 0) {
                      System.arraycopy(this.recvinfolist, 0, newArray, 0, i);
                  }
                  // Every element but the last is followed by the tag of the next one
                  while (i < newArray.length - 1) {
                      // Every record except the last is followed by a readTag that consumes the
                      // next tag 34, which the count guarantees.
                      newArray[i] = new HongBaoRecvInfo();
                      input.readMessage(newArray[i]);
                      input.readTag();
                      i++;
                  }
                  newArray[i] = new HongBaoRecvInfo();
                  input.readMessage(newArray[i]);
                  this.recvinfolist = newArray;
              } else if (tag == 42) {
                  this.wishing = input.readBytes();
              } else if (tag == 48) {
                  this.sendervid = input.readUInt64();
              } else if (tag == 56) {
                  this.hongbaotype = input.readUInt32();
              } else if (tag == 66) {
                  this.hongbaoid = input.readString();
              } else if (tag == 72) {
                  this.gentime = input.readUInt32();
              } else if (tag == 80) {
                  // Unpacked tovidlist at tag 80 (field 10 as a varint). The values are appended
                  // after any held ones.
                  int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 80);
                  int i4 = this.tovidlist == null ? 0 : this.tovidlist.length;
                  long[] newArray2 = new long[(arrayLength2 + i4)];
                  if (i4 != 0) {
                      System.arraycopy(this.tovidlist, 0, newArray2, 0, i4);
                  }
                  while (i4 < newArray2.length - 1) {
                      newArray2[i4] = input.readUInt64();
                      input.readTag();
                      i4++;
                  }
                  newArray2[i4] = input.readUInt64();
                  this.tovidlist = newArray2;
              } else if (tag == 82) {
                  // Packed encoding: count the values first, then read them
                  int length3 = input.pushLimit(input.readRawVarint32());
                  // length3, set just above, holds the old limit that pushLimit returned, not a
                  // length. popLimit(length3) at the end of this branch restores it.
                  int arrayLength3 = 0;
                  int pos = input.getPosition();
                  while (input.getBytesUntilLimit() > 0) {
                      input.readUInt64();
                      arrayLength3++;
                  }
                  input.rewindToPosition(pos);
                  int i7 = this.tovidlist == null ? 0 : this.tovidlist.length;
                  long[] newArray3 = new long[(arrayLength3 + i7)];
                  if (i7 != 0) {
                      System.arraycopy(this.tovidlist, 0, newArray3, 0, i7);
                  }
                  while (i7 < newArray3.length) {
                      newArray3[i7] = input.readUInt64();
                      i7++;
                  }
                  this.tovidlist = newArray3;
                  input.popLimit(length3);
              } else if (tag == 90) {
                  // Tag 90 is creditedwording, which is field 11 in this class.
                  this.creditedwording = input.readBytes();
              } else if (tag == 96) {
                  this.subhongbaotype = input.readUInt32();
              } else if (tag == 106) {
                  this.errmsg = input.readBytes();
              } else if (tag == 114) {
                  this.clientmetadata = input.readBytes();
              } else if (tag == 120) {
                  this.itilinviteevid = input.readUInt64();
              } else if (tag == 130) {
                  this.itilactwording = input.readBytes();
              } else if (tag == 136) {
                  this.agentid = input.readInt32();
              } else if (tag == 144) {
                  this.corpappid = input.readUInt64();
              } else if (tag == 152) {
                  this.qyhbsubtype = input.readUInt32();
              } else if (tag == 162) {
                  this.itilbuttonwording = input.readBytes();
              } else if (tag == 170) {
                  if (this.itilhbextrainfo == null) {
                      this.itilhbextrainfo = new ItilHBExtra();
                  }
                  input.readMessage(this.itilhbextrainfo);
              } else if (tag == 178) {
                  if (this.mInfo == null) {
                      this.mInfo = new WWMaterialInfo();
                  }
                  input.readMessage(this.mInfo);
              } else if (tag == 184) {
                  this.sceneid = input.readUInt32();
              } else if (tag == 194) {
                  if (this.payinInfo == null) {
                      this.payinInfo = new WWHbPayInInfo();
                  }
                  input.readMessage(this.payinInfo);
              } else if (tag == 202) {
                  if (this.authWin == null) {
                      this.authWin = new HongbaoAuthWin();
                  }
                  input.readMessage(this.authWin);
              } else if (!super.storeUnknownField(input, tag)) {
                  return this;
              }
          }
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (this.status != 0) {
              output.writeUInt32(1, this.status);
          }
          if (this.totalnum != 0) {
              output.writeUInt32(2, this.totalnum);
          }
          if (this.totalamount != 0) {
              output.writeUInt64(3, this.totalamount);
          }
          // The loop reads this.recvinfolist again on each pass. The effect is the same as
          // iterating over the array once, writing each non-null record as a tag-34 entry.
          HongBaoRecvInfo[] hongBaoRecvInfoArr2 = this.recvinfolist;
          if (hongBaoRecvInfoArr2 != null && hongBaoRecvInfoArr2.length > 0) {
              int i = 0;
              while (true) {
                  HongBaoRecvInfo[] hongBaoRecvInfoArr3 = this.recvinfolist;
                  if (i >= hongBaoRecvInfoArr3.length) {
                      break;
                  }
                  HongBaoRecvInfo element = hongBaoRecvInfoArr3[i];
                  if (element != null) {
                      output.writeMessage(4, element);
                  }
                  i++;
              }
          }
          if (!Arrays.equals(this.wishing, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(5, this.wishing);
          }
          if (this.sendervid != 0) {
              output.writeUInt64(6, this.sendervid);
          }
          if (this.hongbaotype != 0) {
              output.writeUInt32(7, this.hongbaotype);
          }
          if (!this.hongbaoid.equals("")) {
              output.writeString(8, this.hongbaoid);
          }
          if (this.gentime != 0) {
              output.writeUInt32(9, this.gentime);
          }
          // tovidlist goes out unpacked as field 10, tag 80, one entry per value.
          long[] jArr = this.tovidlist;
          if (jArr != null && jArr.length > 0) {
              int i2 = 0;
              while (true) {
                  long[] jArr2 = this.tovidlist;
                  if (i2 >= jArr2.length) {
                      break;
                  }
                  output.writeUInt64(10, jArr2[i2]);
                  i2++;
              }
          }
          if (!Arrays.equals(this.creditedwording, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(11, this.creditedwording);
          }
          if (this.subhongbaotype != 0) {
              output.writeUInt32(12, this.subhongbaotype);
          }
          if (!Arrays.equals(this.errmsg, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(13, this.errmsg);
          }
          if (!Arrays.equals(this.clientmetadata, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(14, this.clientmetadata);
          }
          if (this.itilinviteevid != 0) {
              output.writeUInt64(15, this.itilinviteevid);
          }
          if (!Arrays.equals(this.itilactwording, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(16, this.itilactwording);
          }
          if (this.agentid != 0) {
              output.writeInt32(17, this.agentid);
          }
          if (this.corpappid != 0) {
              output.writeUInt64(18, this.corpappid);
          }
          if (this.qyhbsubtype != 0) {
              output.writeUInt32(19, this.qyhbsubtype);
          }
          if (!Arrays.equals(this.itilbuttonwording, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(20, this.itilbuttonwording);
          }
          // Each nested message is copied into a local for the null test, and the local is what
          // gets written.
          ItilHBExtra itilHBExtra = this.itilhbextrainfo;
          if (itilHBExtra != null) {
              output.writeMessage(21, itilHBExtra);
          }
          WWMaterialInfo mInfo2 = this.mInfo;
          if (mInfo2 != null) {
              output.writeMessage(22, mInfo2);
          }
          if (this.sceneid != 0) {
              output.writeUInt32(23, this.sceneid);
          }
          WWHbPayInInfo wWHbPayInInfo = this.payinInfo;
          if (wWHbPayInInfo != null) {
              output.writeMessage(24, wWHbPayInInfo);
          }
          HongbaoAuthWin hongbaoAuthWin = this.authWin;
          if (hongbaoAuthWin != null) {
              output.writeMessage(25, hongbaoAuthWin);
          }
          super.writeTo(output);
      }

      @Override
      public int computeSerializedSize() {
          int totalSize = super.computeSerializedSize();
          if (this.status != 0) {
              totalSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.status);
          }
          if (this.totalnum != 0) {
              totalSize += CodedOutputByteBufferNano.computeUInt32Size(2, this.totalnum);
          }
          if (this.totalamount != 0) {
              totalSize += CodedOutputByteBufferNano.computeUInt64Size(3, this.totalamount);
          }
          HongBaoRecvInfo[] hongBaoRecvInfoArr = this.recvinfolist;
          if (hongBaoRecvInfoArr != null && hongBaoRecvInfoArr.length > 0) {
              for (int i = 0; i < this.recvinfolist.length; i++) {
                  HongBaoRecvInfo element = this.recvinfolist[i];
                  if (element != null) {
                      totalSize += CodedOutputByteBufferNano.computeMessageSize(4, element);
                  }
              }
          }
          if (!Arrays.equals(this.wishing, WireFormatNano.EMPTY_BYTES)) {
              totalSize += CodedOutputByteBufferNano.computeBytesSize(5, this.wishing);
          }
          if (this.sendervid != 0) {
              totalSize += CodedOutputByteBufferNano.computeUInt64Size(6, this.sendervid);
          }
          if (this.hongbaotype != 0) {
              totalSize += CodedOutputByteBufferNano.computeUInt32Size(7, this.hongbaotype);
          }
          if (!this.hongbaoid.equals("")) {
              totalSize += CodedOutputByteBufferNano.computeStringSize(8, this.hongbaoid);
          }
          if (this.gentime != 0) {
              totalSize += CodedOutputByteBufferNano.computeUInt32Size(9, this.gentime);
          }
          long[] jArr = this.tovidlist;
          if (jArr != null && jArr.length > 0) {
              int dataSize = 0;
              int i2 = 0;
              while (true) {
                  long[] jArr2 = this.tovidlist;
                  if (i2 >= jArr2.length) {
                      break;
                  }
                  // Each value adds its own varint length. Tag 80 fits in one byte, so the size
                  // count adds one byte per value.
                  dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(jArr2[i2]);
                  i2++;
              }
              // One tag byte per unpacked element
              totalSize = totalSize + dataSize + (this.tovidlist.length * 1);
          }
          if (!Arrays.equals(this.creditedwording, WireFormatNano.EMPTY_BYTES)) {
              totalSize += CodedOutputByteBufferNano.computeBytesSize(11, this.creditedwording);
          }
          if (this.subhongbaotype != 0) {
              totalSize += CodedOutputByteBufferNano.computeUInt32Size(12, this.subhongbaotype);
          }
          if (!Arrays.equals(this.errmsg, WireFormatNano.EMPTY_BYTES)) {
              totalSize += CodedOutputByteBufferNano.computeBytesSize(13, this.errmsg);
          }
          if (!Arrays.equals(this.clientmetadata, WireFormatNano.EMPTY_BYTES)) {
              totalSize += CodedOutputByteBufferNano.computeBytesSize(14, this.clientmetadata);
          }
          if (this.itilinviteevid != 0) {
              totalSize += CodedOutputByteBufferNano.computeUInt64Size(15, this.itilinviteevid);
          }
          if (!Arrays.equals(this.itilactwording, WireFormatNano.EMPTY_BYTES)) {
              totalSize += CodedOutputByteBufferNano.computeBytesSize(16, this.itilactwording);
          }
          if (this.agentid != 0) {
              totalSize += CodedOutputByteBufferNano.computeInt32Size(17, this.agentid);
          }
          if (this.corpappid != 0) {
              totalSize += CodedOutputByteBufferNano.computeUInt64Size(18, this.corpappid);
          }
          if (this.qyhbsubtype != 0) {
              totalSize += CodedOutputByteBufferNano.computeUInt32Size(19, this.qyhbsubtype);
          }
          if (!Arrays.equals(this.itilbuttonwording, WireFormatNano.EMPTY_BYTES)) {
              totalSize += CodedOutputByteBufferNano.computeBytesSize(20, this.itilbuttonwording);
          }
          ItilHBExtra itilHBExtra = this.itilhbextrainfo;
          if (itilHBExtra != null) {
              totalSize += CodedOutputByteBufferNano.computeMessageSize(21, itilHBExtra);
          }
          WWMaterialInfo mInfo2 = this.mInfo;
          if (mInfo2 != null) {
              totalSize += CodedOutputByteBufferNano.computeMessageSize(22, mInfo2);
          }
          if (this.sceneid != 0) {
              totalSize += CodedOutputByteBufferNano.computeUInt32Size(23, this.sceneid);
          }
          WWHbPayInInfo wWHbPayInInfo = this.payinInfo;
          if (wWHbPayInInfo != null) {
              totalSize += CodedOutputByteBufferNano.computeMessageSize(24, wWHbPayInInfo);
          }
          HongbaoAuthWin hongbaoAuthWin = this.authWin;
          if (hongbaoAuthWin != null) {
              // Returns early with field 25 when authWin is present, matching writeTo's last
              // condition.
              return totalSize + CodedOutputByteBufferNano.computeMessageSize(25, hongbaoAuthWin);
          }
          return totalSize;
      }
  }

  /**
   * Result sharing fields 1 to 12 and 16 to 20 with WWUnWrapHongBaoResult. It puts itilactwording
   * at field 13 and has no errmsg, no itilinviteevid and no field above 20. Field 13 written by
   * WWUnWrapHongBaoResult, which there holds errmsg, lands in itilactwording here.
   */
  public static final class WWOpenHongBaoResult
          extends ExtendableMessageNano<WWOpenHongBaoResult> {

      private static volatile WWOpenHongBaoResult[] _emptyArray;

      /**
       * Returns the shared empty array, creating it once under the common lock.
       */
      public static WWOpenHongBaoResult[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (
                      InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new WWOpenHongBaoResult[0];
                  }
              }
          }
          return _emptyArray;
      }

      // optional uint32 totalnum = 1;
      public int totalnum;

      // optional uint64 totalamount = 2;
      public long totalamount;

      // repeated HongBaoRecvInfo recvinfo = 3;
      public HongBaoRecvInfo[] recvinfo;

      // optional uint32 status = 4;
      public int status;

      // optional bytes wishing = 5;
      public byte[] wishing;

      // optional uint64 sendervid = 6;
      public long sendervid;

      // optional uint32 hongbaotype = 7;
      public int hongbaotype;

      // optional string hongbaoid = 8;
      public String hongbaoid;

      // optional uint32 gentime = 9;
      public int gentime;

      // optional bytes creditedwording = 10;
      public byte[] creditedwording;

      // optional uint32 subhongbaotype = 11;
      public int subhongbaotype;

      // repeated uint64 tovidlist = 12;
      public long[] tovidlist;

      // optional bytes itilactwording = 13;
      public byte[] itilactwording;

      // optional int32 agentid = 16;
      public int agentid;

      // optional uint64 corpappid = 17;
      public long corpappid;

      // optional uint32 qyhbsubtype = 18;
      public int qyhbsubtype;

      // optional bytes itilbuttonwording = 19;
      public byte[] itilbuttonwording;

      // optional ItilHBExtra itilhbextrainfo = 20;
      public ItilHBExtra itilhbextrainfo;

      /**
       * The constructor calls clear(), so every field starts at its omitted value.
       */
      public WWOpenHongBaoResult() {
          clear();
      }

      /**
       * Resets 18 fields. recvinfo and tovidlist become shared empty arrays, and itilhbextrainfo
       * becomes null.
       */
      public WWOpenHongBaoResult clear() {
          totalnum = 0;
          totalamount = 0L;
          recvinfo = HongBaoRecvInfo.emptyArray();
          status = 0;
          wishing = WireFormatNano.EMPTY_BYTES;
          sendervid = 0L;
          hongbaotype = 0;
          hongbaoid = "";
          gentime = 0;
          creditedwording = WireFormatNano.EMPTY_BYTES;
          subhongbaotype = 0;
          tovidlist = WireFormatNano.EMPTY_LONG_ARRAY;
          itilactwording = WireFormatNano.EMPTY_BYTES;
          agentid = 0;
          corpappid = 0L;
          qyhbsubtype = 0;
          itilbuttonwording = WireFormatNano.EMPTY_BYTES;
          itilhbextrainfo = null;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
              throws java.io.IOException {
          // The field numbers jump from 13 to 16. This class uses neither 14 nor 15.
          if (totalnum != 0) {
              output.writeUInt32(1, totalnum);
          }
          if (totalamount != 0L) {
              output.writeUInt64(2, totalamount);
          }
          if (recvinfo != null && recvinfo.length > 0) {
              for (int i = 0; i < recvinfo.length; i++) {
                  HongBaoRecvInfo element = recvinfo[i];
                  if (element != null) {
                      output.writeMessage(3, element);
                  }
              }
          }
          if (status != 0) {
              output.writeUInt32(4, status);
          }
          if (!Arrays.equals(wishing, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(5, wishing);
          }
          if (sendervid != 0L) {
              output.writeUInt64(6, sendervid);
          }
          if (hongbaotype != 0) {
              output.writeUInt32(7, hongbaotype);
          }
          if (!hongbaoid.equals("")) {
              output.writeString(8, hongbaoid);
          }
          if (gentime != 0) {
              output.writeUInt32(9, gentime);
          }
          if (!Arrays.equals(creditedwording, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(10, creditedwording);
          }
          if (subhongbaotype != 0) {
              output.writeUInt32(11, subhongbaotype);
          }
          if (tovidlist != null && tovidlist.length > 0) {
              for (int i = 0; i < tovidlist.length; i++) {
                  output.writeUInt64(12, tovidlist[i]);
              }
          }
          if (!Arrays.equals(itilactwording, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(13, itilactwording);
          }
          if (agentid != 0) {
              output.writeInt32(16, agentid);
          }
          if (corpappid != 0L) {
              output.writeUInt64(17, corpappid);
          }
          if (qyhbsubtype != 0) {
              output.writeUInt32(18, qyhbsubtype);
          }
          if (!Arrays.equals(itilbuttonwording, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(19, itilbuttonwording);
          }
          if (itilhbextrainfo != null) {
              output.writeMessage(20, itilhbextrainfo);
          }
          super.writeTo(output);
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (totalnum != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(1, totalnum);
          }
          if (totalamount != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(2, totalamount);
          }
          if (recvinfo != null && recvinfo.length > 0) {
              for (int i = 0; i < recvinfo.length; i++) {
                  HongBaoRecvInfo element = recvinfo[i];
                  if (element != null) {
                      size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                  }
              }
          }
          if (status != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(4, status);
          }
          if (!Arrays.equals(wishing, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(5, wishing);
          }
          if (sendervid != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(6, sendervid);
          }
          if (hongbaotype != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(7, hongbaotype);
          }
          if (!hongbaoid.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(8, hongbaoid);
          }
          if (gentime != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(9, gentime);
          }
          if (!Arrays.equals(creditedwording, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(10, creditedwording);
          }
          if (subhongbaotype != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(11, subhongbaotype);
          }
          // One tag byte per tovidlist value, because tag 96 is below 128, plus each value's
          // varint length.
          if (tovidlist != null && tovidlist.length > 0) {
              int dataSize = 0;
              for (int i = 0; i < tovidlist.length; i++) {
                  dataSize += CodedOutputByteBufferNano
                          .computeUInt64SizeNoTag(tovidlist[i]);
              }
              size += dataSize;
              size += 1 * tovidlist.length;
          }
          if (!Arrays.equals(itilactwording, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(13, itilactwording);
          }
          if (agentid != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(16, agentid);
          }
          if (corpappid != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(17, corpappid);
          }
          if (qyhbsubtype != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(18, qyhbsubtype);
          }
          if (!Arrays.equals(itilbuttonwording, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(19, itilbuttonwording);
          }
          if (itilhbextrainfo != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(20, itilhbextrainfo);
          }
          return size;
      }

      @Override
      public WWOpenHongBaoResult mergeFrom(
              CodedInputByteBufferNano input)
              throws java.io.IOException {
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  default: {
                      // Calls the inherited storeUnknownField without the super. prefix. That
                      // reaches the same method, since this class does not override it.
                      if (!storeUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
                  case 8: {
                      totalnum = input.readUInt32();
                      break;
                  }
                  case 16: {
                      totalamount = input.readUInt64();
                      break;
                  }
                  case 26: {
                      int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                      int i = recvinfo == null ? 0 : recvinfo.length;
                      HongBaoRecvInfo[] newArray = new HongBaoRecvInfo[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(recvinfo, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = new HongBaoRecvInfo();
                          input.readMessage(newArray[i]);
                          input.readTag();
                      }
                      // Last one without readTag.
                      newArray[i] = new HongBaoRecvInfo();
                      input.readMessage(newArray[i]);
                      recvinfo = newArray;
                      break;
                  }
                  case 32: {
                      status = input.readUInt32();
                      break;
                  }
                  case 42: {
                      wishing = input.readBytes();
                      break;
                  }
                  case 48: {
                      sendervid = input.readUInt64();
                      break;
                  }
                  case 56: {
                      hongbaotype = input.readUInt32();
                      break;
                  }
                  case 66: {
                      hongbaoid = input.readString();
                      break;
                  }
                  case 72: {
                      gentime = input.readUInt32();
                      break;
                  }
                  case 82: {
                      creditedwording = input.readBytes();
                      break;
                  }
                  case 88: {
                      subhongbaotype = input.readUInt32();
                      break;
                  }
                  case 96: {
                      int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 96);
                      int i = tovidlist == null ? 0 : tovidlist.length;
                      long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(tovidlist, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = input.readUInt64();
                          input.readTag();
                      }
                      // Last one without readTag.
                      newArray[i] = input.readUInt64();
                      tovidlist = newArray;
                      break;
                  }
                  // Packed tovidlist at tag 98. The length prefix bounds a pushed limit, the
                  // values are counted and then read after a rewind, and the outer limit is
                  // restored at the end.
                  case 98: {
                      int length = input.readRawVarint32();
                      int limit = input.pushLimit(length);
                      int arrayLength = 0;
                      int startPos = input.getPosition();
                      while (input.getBytesUntilLimit() > 0) {
                          input.readUInt64();
                          arrayLength++;
                      }
                      input.rewindToPosition(startPos);
                      int i = tovidlist == null ? 0 : tovidlist.length;
                      long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(tovidlist, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length; i++) {
                          newArray[i] = input.readUInt64();
                      }
                      tovidlist = newArray;
                      input.popLimit(limit);
                      break;
                  }
                  // Tag 106 is field 13, length-delimited, and is read into itilactwording.
                  case 106: {
                      itilactwording = input.readBytes();
                      break;
                  }
                  case 128: {
                      agentid = input.readInt32();
                      break;
                  }
                  case 136: {
                      corpappid = input.readUInt64();
                      break;
                  }
                  case 144: {
                      qyhbsubtype = input.readUInt32();
                      break;
                  }
                  case 154: {
                      itilbuttonwording = input.readBytes();
                      break;
                  }
                  case 162: {
                      if (itilhbextrainfo == null) {
                          itilhbextrainfo = new ItilHBExtra();
                      }
                      input.readMessage(itilhbextrainfo);
                      break;
                  }
              }
          }
      }

      public static WWOpenHongBaoResult parseFrom(
              byte[] data)
              throws InvalidProtocolBufferNanoException {
          // Whole-buffer parse into a new instance.
          return MessageNano.mergeFrom(new WWOpenHongBaoResult(), data);
      }

      public static WWOpenHongBaoResult parseFrom(
              CodedInputByteBufferNano input)
              throws java.io.IOException {
          return new WWOpenHongBaoResult().mergeFrom(input);
      }
  }

  /**
   * Record list: offset, type and totalnum as uint32 fields 1 to 3, totalamount as uint64 field 4,
   * repeated HongBaoRecvInfo (field 5) and HongBaoSendInfo (field 6) lists, endflag as uint32
   * field 7 and recodralterwording as bytes field 8.
   */
  final class WWHongBaoRecordResult extends ExtendableMessageNano<WWHongBaoRecordResult> {
      private static volatile WWHongBaoRecordResult[] _emptyArray;
      public int endflag;
      public int offset;
      public byte[] recodralterwording;
      public HongBaoRecvInfo[] recvlist;
      public HongBaoSendInfo[] sendlist;
      public long totalamount;
      public int totalnum;
      public int type;

      public WWHongBaoRecordResult() {
          clear();
      }

      /**
       * Shared empty array, built once under the common lock.
       */
      public static WWHongBaoRecordResult[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new WWHongBaoRecordResult[0];
                  }
              }
          }
          return _emptyArray;
      }

      public WWHongBaoRecordResult clear() {
          this.offset = 0;
          this.type = 0;
          this.totalnum = 0;
          this.totalamount = 0;
          // Both lists reset to shared empty arrays, so they are never null after clear().
          this.recvlist = HongBaoRecvInfo.emptyArray();
          this.sendlist = HongBaoSendInfo.emptyArray();
          this.endflag = 0;
          this.recodralterwording = WireFormatNano.EMPTY_BYTES;
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (this.offset != 0) {
              output.writeUInt32(1, this.offset);
          }
          if (this.type != 0) {
              output.writeUInt32(2, this.type);
          }
          if (this.totalnum != 0) {
              output.writeUInt32(3, this.totalnum);
          }
          if (this.totalamount != 0) {
              output.writeUInt64(4, this.totalamount);
          }
          // Receive records go out as tag-42 entries and send records as tag-50 entries, non-null
          // entries only.
          if (this.recvlist != null && this.recvlist.length > 0) {
              for (int i = 0; i < this.recvlist.length; i++) {
                  HongBaoRecvInfo element = this.recvlist[i];
                  if (element != null) {
                      output.writeMessage(5, element);
                  }
              }
          }
          if (this.sendlist != null && this.sendlist.length > 0) {
              for (int i = 0; i < this.sendlist.length; i++) {
                  HongBaoSendInfo element2 = this.sendlist[i];
                  if (element2 != null) {
                      output.writeMessage(6, element2);
                  }
              }
          }
          if (this.endflag != 0) {
              output.writeUInt32(7, this.endflag);
          }
          if (!Arrays.equals(this.recodralterwording, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(8, this.recodralterwording);
          }
          super.writeTo(output);
      }

      public int computeSerializedSize() {
          HongBaoSendInfo element;
          int size = super.computeSerializedSize();
          if (this.offset != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(1, this.offset);
          }
          if (this.type != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(2, this.type);
          }
          if (this.totalnum != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(3, this.totalnum);
          }
          if (this.totalamount != 0) {
              size += CodedOutputByteBufferNano.computeUInt64Size(4, this.totalamount);
          }
          if (this.recvlist != null && this.recvlist.length > 0) {
              for (int i = 0; i < this.recvlist.length; i++) {
                  HongBaoRecvInfo element2 = this.recvlist[i];
                  if (element2 != null) {
                      size += CodedOutputByteBufferNano.computeMessageSize(5, element2);
                  }
              }
          }
          if (this.sendlist != null && this.sendlist.length > 0) {
              for (int i = 0; i < this.sendlist.length; i++) {
                  element = this.sendlist[i];
                  if (element != null) {
                      size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                  }
              }
          }
          if (this.endflag != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(7, this.endflag);
          }
          // Adds field 8 only when the wording is non-empty. The ternary matches the condition in
          // writeTo.
          return !Arrays.equals(this.recodralterwording, WireFormatNano.EMPTY_BYTES) ? size + CodedOutputByteBufferNano.computeBytesSize(8, this.recodralterwording) : size;
      }

      public WWHongBaoRecordResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              // These locals are declared inside the loop body and reused by the two list cases.
              // Each case sets them before using them.
              int arrayLength;
              int i;
              HongBaoSendInfo[] newArray;
              switch (tag) {
                  case 0:
                      return this;
                  case 8:
                      this.offset = input.readUInt32();
                      break;
                  case 16:
                      this.type = input.readUInt32();
                      break;
                  case 24:
                      this.totalnum = input.readUInt32();
                      break;
                  case 32:
                      this.totalamount = input.readUInt64();
                      break;
                  case 42:
                      // Counts the run of tag-42 receive records. The copy below is guarded by a
                      // null check, which gives the same result as i != 0, because i comes from
                      // the same null test.
                      arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                      i = this.recvlist == null ? 0 : this.recvlist.length;
                      HongBaoRecvInfo[] newArray2 = new HongBaoRecvInfo[i + arrayLength];
                      if (this.recvlist != null) {
                          System.arraycopy(this.recvlist, 0, newArray2, 0, this.recvlist.length);
                      }
                      // Each entry but the last is followed by the tag of the next one
                      while (i < newArray2.length - 1) {
                          // Every record except the last is followed by a readTag that consumes
                          // the next tag 42.
                          newArray2[i] = new HongBaoRecvInfo();
                          input.readMessage(newArray2[i]);
                          input.readTag();
                          i++;
                      }
                      newArray2[i] = new HongBaoRecvInfo();
                      input.readMessage(newArray2[i]);
                      this.recvlist = newArray2;
                      break;
                  case 50:
                      // The same append scheme for send records at tag 50.
                      arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                      i = this.sendlist == null ? 0 : this.sendlist.length;
                      newArray = new HongBaoSendInfo[i + arrayLength];
                      if (this.sendlist != null) {
                          System.arraycopy(this.sendlist, 0, newArray, 0, this.sendlist.length);
                      }
                      while (i < newArray.length - 1) {
                          newArray[i] = new HongBaoSendInfo();
                          input.readMessage(newArray[i]);
                          input.readTag();
                          i++;
                      }
                      newArray[i] = new HongBaoSendInfo();
                      input.readMessage(newArray[i]);
                      this.sendlist = newArray;
                      break;
                  case 56:
                      this.endflag = input.readUInt32();
                      break;
                  case 66:
                      this.recodralterwording = input.readBytes();
                      break;
                  default:
                      // true means the unknown field was stored and the loop continues. false, for
                      // an end-group tag, returns this.
                      if (super.storeUnknownField(input, tag)) {
                          break;
                      }
                      return this;
              }
          }
      }

      /**
       * Whole-buffer parse into a new instance.
       */
      public static WWHongBaoRecordResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new WWHongBaoRecordResult(), data);
      }

      public static WWHongBaoRecordResult parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new WWHongBaoRecordResult().mergeFrom(input);
      }
  }

  /**
   * Result with seven strings, two uint32 numbers and errmsg bytes, under the same field numbers 1
   * to 10 as WWItilGenHongBaoResult, plus sceneid (field 11), signType (field 12) and an optional
   * InterceptWin (field 13).
   */
  final class WWGenHongBaoResult extends ExtendableMessageNano<WWGenHongBaoResult> {
      private static volatile WWGenHongBaoResult[] _emptyArray;
      public String extend;
      public byte[] errmsg;
      public InterceptWin interceptWin;
      public int loadingtime;
      public String noncestr;
      public String hongbaoid;
      public String openid;
      public String parterid;
      public String reqkey;
      public int sceneid;
      public String sign;
      public int timestamp;
      public String signType;

      public WWGenHongBaoResult() {
          clear();
      }

      /**
       * Shared empty array, built once under the common lock.
       */
      public static WWGenHongBaoResult[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new WWGenHongBaoResult[0];
                  }
              }
          }
          return _emptyArray;
      }

      /**
       * Resets all 13 fields. The strings become "", and interceptWin becomes null.
       */
      public WWGenHongBaoResult clear() {
          this.hongbaoid = "";
          this.reqkey = "";
          this.extend = "";
          this.noncestr = "";
          this.parterid = "";
          this.timestamp = 0;
          this.sign = "";
          this.openid = "";
          this.loadingtime = 0;
          this.errmsg = WireFormatNano.EMPTY_BYTES;
          this.sceneid = 0;
          // signType must stay non-null, because the encoder calls equals on it.
          this.signType = "";
          this.interceptWin = null;
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (!this.hongbaoid.equals("")) {
              output.writeString(1, this.hongbaoid);
          }
          if (!this.reqkey.equals("")) {
              output.writeString(2, this.reqkey);
          }
          if (!this.extend.equals("")) {
              output.writeString(3, this.extend);
          }
          if (!this.noncestr.equals("")) {
              output.writeString(4, this.noncestr);
          }
          if (!this.parterid.equals("")) {
              output.writeString(5, this.parterid);
          }
          if (this.timestamp != 0) {
              output.writeUInt32(6, this.timestamp);
          }
          if (!this.sign.equals("")) {
              output.writeString(7, this.sign);
          }
          if (!this.openid.equals("")) {
              output.writeString(8, this.openid);
          }
          if (this.loadingtime != 0) {
              output.writeUInt32(9, this.loadingtime);
          }
          if (!Arrays.equals(this.errmsg, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(10, this.errmsg);
          }
          if (this.sceneid != 0) {
              output.writeUInt32(11, this.sceneid);
          }
          if (!this.signType.equals("")) {
              output.writeString(12, this.signType);
          }
          // The popup goes out as field 13, tag 106, with its own length prefix.
          if (this.interceptWin != null) {
              output.writeMessage(13, this.interceptWin);
          }
          super.writeTo(output);
      }

      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (!this.hongbaoid.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(1, this.hongbaoid);
          }
          if (!this.reqkey.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(2, this.reqkey);
          }
          if (!this.extend.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(3, this.extend);
          }
          if (!this.noncestr.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(4, this.noncestr);
          }
          if (!this.parterid.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(5, this.parterid);
          }
          if (this.timestamp != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(6, this.timestamp);
          }
          if (!this.sign.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(7, this.sign);
          }
          if (!this.openid.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(8, this.openid);
          }
          if (this.loadingtime != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(9, this.loadingtime);
          }
          if (!Arrays.equals(this.errmsg, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(10, this.errmsg);
          }
          if (this.sceneid != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(11, this.sceneid);
          }
          if (!this.signType.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(12, this.signType);
          }
          if (this.interceptWin != null) {
              // Returns early with field 13 when interceptWin is present, matching the last
              // condition in writeTo.
              return size + CodedOutputByteBufferNano.computeMessageSize(13, this.interceptWin);
          }
          return size;
      }

      public WWGenHongBaoResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  case 10:
                      this.hongbaoid = input.readString();
                      break;
                  case 18:
                      this.reqkey = input.readString();
                      break;
                  case 26:
                      this.extend = input.readString();
                      break;
                  case 34:
                      this.noncestr = input.readString();
                      break;
                  case 42:
                      this.parterid = input.readString();
                      break;
                  case 48:
                      this.timestamp = input.readUInt32();
                      break;
                  case 58:
                      this.sign = input.readString();
                      break;
                  case 66:
                      this.openid = input.readString();
                      break;
                  case 72:
                      this.loadingtime = input.readUInt32();
                      break;
                  case 82:
                      this.errmsg = input.readBytes();
                      break;
                  case 88:
                      this.sceneid = input.readUInt32();
                      break;
                  case 98:
                      this.signType = input.readString();
                      break;
                  // Tag 106 is field 13. The popup is created once and merged on repeats.
                  case 106:
                      if (this.interceptWin == null) {
                          this.interceptWin = new InterceptWin();
                      }
                      input.readMessage(this.interceptWin);
                      break;
                  default:
                      if (super.storeUnknownField(input, tag)) {
                          break;
                      }
                      return this;
              }
          }
      }

      /**
       * Whole-buffer parse into a new instance.
       */
      public static WWGenHongBaoResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new WWGenHongBaoResult(), data);
      }

      public static WWGenHongBaoResult parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new WWGenHongBaoResult().mergeFrom(input);
      }
  }

  /**
   * Configuration message with amount presets, per-item and total limits, counts, default and
   * pooled wishings, notices and auth-check texts, numbered as fields 1 to 23. Every field
   * defaults to 0, false, empty or an empty array, except wwwxMaxCnt, which defaults to 100 and is
   * left off the wire only at that value.
   */
  public static final class HongBaoConfig extends
          ExtendableMessageNano<HongBaoConfig>
  {
      private static volatile HongBaoConfig[] _emptyArray;

      /**
       * Returns the shared empty array, creating it once under the common lock.
       */
      public static HongBaoConfig[] emptyArray()
      {
          // Lazily initializes the empty array
          if (_emptyArray == null)
          {
              synchronized (InternalNano.LAZY_INIT_LOCK)
              {
                  if (_emptyArray == null)
                  {
                      _emptyArray = new HongBaoConfig[0];
                  }
              }
          }
          return _emptyArray;
      }

      // repeated uint32 amountList = 1;
      public int[] amountList;

      // uint32 perMinAmount = 2;
      public int  perMinAmount;

      // uint32 perMaxAmount = 3;
      public int  perMaxAmount;

      // uint32 maxCnt = 4;
      public int  maxCnt;

      // uint32 minCnt = 5;
      public int  minCnt;

      // uint32 totalMaxAmount = 6;
      public int  totalMaxAmount;

      // bytes defaultWishing = 7;
      /**
       * 红包默认祝福语
       */
      public byte[] defaultWishing;

      // uint32 version = 8;
      public int version;

      // uint32 wishingConfigRandom = 10;
      public int wishingConfigRandom;

      // uint32 flowerAmount = 12;
      public int flowerAmount;

      // string announcement = 13;
      /**
       * 公告
       */
      public String announcement;

      // uint32 maxincentivecnt = 14;
      public int maxincentivecnt;

      // repeated string wishingList = 11;
      /**
       * 祝福语池
       */
      public String[] wishingList;

      // repeated HongBaoWishingConfig wishingConfigList = 9;
      /**
       * 祝福语设置配置
       */
      public HongBaoWishingConfig[] wishingConfigList;

      // string wwwxsinglewishing = 16;
      public String wwwxsinglewishing;

      // string wwwxgroupwishing = 17;
      public String wwwxgroupwishing;

      // bool displaywwwxnotice = 18;
      public boolean displaywwwxnotice;

      // string wwwxnoticewording = 19;
      public String wwwxnoticewording;

      // uint32 wwwxMaxCnt = 20, defaults to 100;
      public int wwwxMaxCnt;

      // bytes itilHongBaoRedTips = 15;
      public byte[] itilHongBaoRedTips;

      // string authCheckLeftButton = 21;
      public String authCheckLeftButton;

      // string authCheckRightButton = 22;
      public String authCheckRightButton;

      // string authCheckUrl = 23;
      public String authCheckUrl;

      public HongBaoConfig()
      {
          clear();
      }

      /**
       * Whole-buffer parse. Because the constructor runs clear() first, a missing field 20 leaves
       * wwwxMaxCnt at 100.
       */
      public static HongBaoConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException
      {
          return MessageNano.mergeFrom(new HongBaoConfig(), data);
      }

      /**
       * Sets wwwxMaxCnt to 100, the one non-zero default. Since writeTo omits 100, a message
       * without field 20 parses back to 100.
       */
      public HongBaoConfig clear()
      {
          amountList = WireFormatNano.EMPTY_INT_ARRAY;
          perMinAmount = 0;
          perMaxAmount = 0;
          maxCnt = 0;
          minCnt = 0;
          totalMaxAmount = 0;
          defaultWishing = WireFormatNano.EMPTY_BYTES;
          version = 0;
          wishingConfigRandom = 0;
          flowerAmount = 0;
          announcement = "";
          maxincentivecnt = 0;
          wishingList = WireFormatNano.EMPTY_STRING_ARRAY;
          // The fully qualified name refers to the same nested HongBaoWishingConfig class declared
          // below.
          wishingConfigList = com.tencent.wework.foundation.model.pb.WwRedenvelopes.HongBaoWishingConfig.emptyArray();
          wwwxsinglewishing = "";
          wwwxgroupwishing = "";
          displaywwwxnotice = false;
          wwwxnoticewording = "";
          wwwxMaxCnt = 100;
          itilHongBaoRedTips = WireFormatNano.EMPTY_BYTES;
          authCheckLeftButton = "";
          authCheckRightButton = "";
          authCheckUrl = "";

          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize()
      {
          int size = super.computeSerializedSize();
          {
              // amountList goes out unpacked, one tag-8 entry per value, so the size is each
              // value's varint length plus one tag byte each. Example: amounts 100 and 200 take 1
              // and 2 bytes, giving 3 + 2 = 5.
              if (amountList != null && amountList.length > 0)
              {
                  int dataSize = 0;
                  for (int element : amountList)
                  {
                      dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(element);
                  }
                  size += dataSize;
                  size += 1 * amountList.length;
              }
          }
          if (perMinAmount != 0)
          {
              size += CodedOutputByteBufferNano.computeUInt32Size(2, perMinAmount);
          }
          if (perMaxAmount != 0)
          {
              size += CodedOutputByteBufferNano.computeUInt32Size(3, perMaxAmount);
          }
          if (maxCnt != 0)
          {
              size += CodedOutputByteBufferNano.computeUInt32Size(4, maxCnt);
          }
          if (minCnt != 0)
          {
              size += CodedOutputByteBufferNano.computeUInt32Size(5, minCnt);
          }
          if (totalMaxAmount != 0)
          {
              size += CodedOutputByteBufferNano.computeUInt32Size(6, totalMaxAmount);
          }
          if (!Arrays.equals(defaultWishing, WireFormatNano.EMPTY_BYTES))
          {
              size += CodedOutputByteBufferNano.computeBytesSize(7, defaultWishing);
          }
          if (version != 0)
          {
              size += CodedOutputByteBufferNano.computeUInt32Size(8, version);
          }
          if (wishingConfigList != null && wishingConfigList.length > 0)
          {
              for (int i = 0; i < wishingConfigList.length; i++)
              {
                  com.tencent.wework.foundation.model.pb.WwRedenvelopes.HongBaoWishingConfig element = wishingConfigList[i];
                  if (element != null)
                  {
                      size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                  }
              }
          }
          if (wishingConfigRandom != 0)
          {
              size += CodedOutputByteBufferNano.computeUInt32Size(10, wishingConfigRandom);
          }
          {
              // Counts only the non-null wishings, matching writeTo, with one byte of tag 90 per
              // entry.
              if (wishingList != null && wishingList.length > 0)
              {
                  int dataCount = 0;
                  int dataSize = 0;
                  for (String element : wishingList)
                  {
                      if (element != null)
                      {
                          dataCount++;
                          dataSize += CodedOutputByteBufferNano
                                  .computeStringSizeNoTag(element);
                      }
                  }
                  size += dataSize;
                  size += 1 * dataCount;
              }
          }
          if (flowerAmount != 0)
          {
              size += CodedOutputByteBufferNano.computeUInt32Size(12, flowerAmount);
          }
          if (!announcement.equals(""))
          {
              size += CodedOutputByteBufferNano.computeStringSize(13, announcement);
          }
          if (maxincentivecnt != 0)
          {
              size += CodedOutputByteBufferNano.computeUInt32Size(14, maxincentivecnt);
          }
          if (!Arrays.equals(itilHongBaoRedTips, WireFormatNano.EMPTY_BYTES))
          {
              size += CodedOutputByteBufferNano.computeBytesSize(15, itilHongBaoRedTips);
          }
          if (!wwwxsinglewishing.equals(""))
          {
              size += CodedOutputByteBufferNano.computeStringSize(16, wwwxsinglewishing);
          }
          if (!wwwxgroupwishing.equals(""))
          {
              size += CodedOutputByteBufferNano.computeStringSize(17, wwwxgroupwishing);
          }
          // Tag 144, for field 18, needs two varint bytes, so a true displaywwwxnotice costs 3
          // bytes.
          if (displaywwwxnotice)
          {
              size += CodedOutputByteBufferNano.computeBoolSize(18, displaywwwxnotice);
          }
          if (!wwwxnoticewording.equals(""))
          {
              size += CodedOutputByteBufferNano.computeStringSize(19, wwwxnoticewording);
          }
          // Compared with 100, not 0. An explicit 0 is written, taking 3 bytes at field 20, while
          // 100 is left out because clear() restores it on parse.
          if (wwwxMaxCnt != 100)
          {
              size += CodedOutputByteBufferNano.computeUInt32Size(20, wwwxMaxCnt);
          }
          if (!authCheckLeftButton.equals(""))
          {
              size += CodedOutputByteBufferNano.computeStringSize(21, authCheckLeftButton);
          }
          if (!authCheckRightButton.equals(""))
          {
              size += CodedOutputByteBufferNano.computeStringSize(22, authCheckRightButton);
          }
          if (!authCheckUrl.equals(""))
          {
              size += CodedOutputByteBufferNano.computeStringSize(23, authCheckUrl);
          }
          return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException
      {
          // Unpacked output. mergeFrom also accepts the packed form under tag 10.
          if (amountList != null && amountList.length > 0)
          {
              for (int i = 0; i < amountList.length; i++)
              {
                  output.writeUInt32(1, amountList[i]);
              }
          }
          if (perMinAmount != 0)
          {
              output.writeUInt32(2, perMinAmount);
          }
          if (perMaxAmount != 0)
          {
              output.writeUInt32(3, perMaxAmount);
          }
          if (maxCnt != 0)
          {
              output.writeUInt32(4, maxCnt);
          }
          if (minCnt != 0)
          {
              output.writeUInt32(5, minCnt);
          }
          if (totalMaxAmount != 0)
          {
              output.writeUInt32(6, totalMaxAmount);
          }
          if (!Arrays.equals(defaultWishing, WireFormatNano.EMPTY_BYTES))
          {
              output.writeBytes(7, defaultWishing);
          }
          if (version != 0)
          {
              output.writeUInt32(8, version);
          }
          if (wishingConfigList != null && wishingConfigList.length > 0)
          {
              for (int i = 0; i < wishingConfigList.length; i++)
              {
                  com.tencent.wework.foundation.model.pb.WwRedenvelopes.HongBaoWishingConfig element = wishingConfigList[i];
                  if (element != null)
                  {
                      output.writeMessage(9, element);
                  }
              }
          }
          if (wishingConfigRandom != 0)
          {
              output.writeUInt32(10, wishingConfigRandom);
          }
          if (wishingList != null && wishingList.length > 0)
          {
              for (int i = 0; i < wishingList.length; i++)
              {
                  String element = wishingList[i];
                  if (element != null)
                  {
                      output.writeString(11, element);
                  }
              }
          }
          if (flowerAmount != 0)
          {
              output.writeUInt32(12, flowerAmount);
          }
          if (!announcement.equals(""))
          {
              output.writeString(13, announcement);
          }
          if (maxincentivecnt != 0)
          {
              output.writeUInt32(14, maxincentivecnt);
          }
          if (!Arrays.equals(itilHongBaoRedTips, WireFormatNano.EMPTY_BYTES))
          {
              output.writeBytes(15, itilHongBaoRedTips);
          }
          if (!wwwxsinglewishing.equals(""))
          {
              output.writeString(16, wwwxsinglewishing);
          }
          if (!wwwxgroupwishing.equals(""))
          {
              output.writeString(17, wwwxgroupwishing);
          }
          if (displaywwwxnotice)
          {
              output.writeBool(18, displaywwwxnotice);
          }
          if (!wwwxnoticewording.equals(""))
          {
              output.writeString(19, wwwxnoticewording);
          }
          if (wwwxMaxCnt != 100)
          {
              output.writeUInt32(20, wwwxMaxCnt);
          }
          if (!authCheckLeftButton.equals(""))
          {
              output.writeString(21, authCheckLeftButton);
          }
          if (!authCheckRightButton.equals(""))
          {
              output.writeString(22, authCheckRightButton);
          }
          if (!authCheckUrl.equals(""))
          {
              output.writeString(23, authCheckUrl);
          }
          super.writeTo(output);
      }

      public static HongBaoConfig parseFrom(CodedInputByteBufferNano input) throws IOException
      {
          return new HongBaoConfig().mergeFrom(input);
      }

      @Override
      public HongBaoConfig mergeFrom(CodedInputByteBufferNano input) throws IOException
      {
          // Tags: 8 and 10 are amountList, unpacked and packed; 16 to 64 are fields 2 to 8; 74 is
          // wishingConfigList; 80 is wishingConfigRandom; 90 is wishingList; 96 to 122 are fields
          // 12 to 15; and 130 to 186 are fields 16 to 23.
          while (true)
          {
              int tag = input.readTag();
              switch (tag)
              {
              case 0:
                  return this;
              case 8:
              {
                  // Counts consecutive tag-8 values and appends them after any existing amounts.
                  int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                  int i = amountList == null ? 0 : amountList.length;
                  int[] newArray = new int[i + arrayLength];
                  if (i != 0)
                  {
                      System.arraycopy(amountList, 0, newArray, 0, i);
                  }
                  for (; i < newArray.length - 1; i++)
                  {
                      newArray[i] = input.readUInt32();
                      input.readTag();
                  }
                  newArray[i] = input.readUInt32();
                  amountList = newArray;
                  break;
              }
              case 10:
              {
                  // Packed amounts: the length prefix bounds a pushed limit, the values are
                  // counted, the input is rewound and the values are read into the grown array,
                  // and the old limit is restored at the end.
                  int length = input.readRawVarint32();
                  final int oldLimit = input.pushLimit(length);
                  int arrayLength = 0;
                  int pos = input.getPosition();
                  while (input.getBytesUntilLimit() > 0)
                  {
                      input.readUInt32();
                      arrayLength++;
                  }
                  input.rewindToPosition(pos);
                  int i = amountList == null ? 0 : amountList.length;
                  int[] newArray = new int[i + arrayLength];
                  if (i != 0)
                  {
                      System.arraycopy(amountList, 0, newArray, 0, i);
                  }
                  for (; i < newArray.length; i++)
                  {
                      newArray[i] = input.readUInt32();
                  }
                  amountList = newArray;
                  input.popLimit(oldLimit);
                  break;
              }
              case 16:
              {
                  perMinAmount = input.readUInt32();
                  break;
              }
              case 24:
              {
                  perMaxAmount = input.readUInt32();
                  break;
              }
              case 32:
              {
                  maxCnt = input.readUInt32();
                  break;
              }
              case 40:
              {
                  minCnt = input.readUInt32();
                  break;
              }
              case 48:
              {
                  totalMaxAmount = input.readUInt32();
                  break;
              }
              case 58:
              {
                  defaultWishing = input.readBytes();
                  break;
              }
              case 64:
              {
                  version = input.readUInt32();
                  break;
              }
              case 74:
              {
                  // Appends a run of tag-74 wishing configs. Every config except the last is
                  // followed by a readTag that consumes the next tag 74.
                  int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                  int i = wishingConfigList == null ? 0 : wishingConfigList.length;
                  com.tencent.wework.foundation.model.pb.WwRedenvelopes.HongBaoWishingConfig[] newArray = new com.tencent.wework.foundation.model.pb.WwRedenvelopes.HongBaoWishingConfig[i
                          + arrayLength];
                  if (i != 0)
                  {
                      System.arraycopy(wishingConfigList, 0, newArray, 0, i);
                  }
                  for (; i < newArray.length - 1; i++)
                  {
                      newArray[i] = new com.tencent.wework.foundation.model.pb.WwRedenvelopes.HongBaoWishingConfig();
                      input.readMessage(newArray[i]);
                      input.readTag();
                  }
                  newArray[i] = new com.tencent.wework.foundation.model.pb.WwRedenvelopes.HongBaoWishingConfig();
                  input.readMessage(newArray[i]);
                  wishingConfigList = newArray;
                  break;
              }
              case 80:
              {
                  wishingConfigRandom = input.readUInt32();
                  break;
              }
              case 90:
              {
                  // Strings are appended the same way as messages: every string except the last is
                  // followed by a readTag that consumes the next tag 90.
                  int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                  int i = wishingList == null ? 0 : wishingList.length;
                  String[] newArray = new String[i + arrayLength];
                  if (i != 0)
                  {
                      System.arraycopy(wishingList, 0, newArray, 0, i);
                  }
                  for (; i < newArray.length - 1; i++)
                  {
                      newArray[i] = input.readString();
                      input.readTag();
                  }
                  newArray[i] = input.readString();
                  wishingList = newArray;
                  break;
              }
              case 96:
              {
                  flowerAmount = input.readUInt32();
                  break;
              }
              case 106:
              {
                  announcement = input.readString();
                  break;
              }
              case 112:
              {
                  maxincentivecnt = input.readUInt32();
                  break;
              }
              case 122:
              {
                  itilHongBaoRedTips = input.readBytes();
                  break;
              }
              case 130:
              {
                  wwwxsinglewishing = input.readString();
                  break;
              }
              case 138:
              {
                  wwwxgroupwishing = input.readString();
                  break;
              }
              case 144:
              {
                  displaywwwxnotice = input.readBool();
                  break;
              }
              case 154:
              {
                  wwwxnoticewording = input.readString();
                  break;
              }
              case 160:
              {
                  // Overwrites the default 100 only when field 20 is present.
                  wwwxMaxCnt = input.readUInt32();
                  break;
              }
              case 170:
              {
                  authCheckLeftButton = input.readString();
                  break;
              }
              case 178:
              {
                  authCheckRightButton = input.readString();
                  break;
              }
              case 186:
              {
                  authCheckUrl = input.readString();
                  break;
              }
              default:
              {
                  if (!super.storeUnknownField(input, tag))
                  {
                      return this;
                  }
                  break;
              }
              }
          }
      }
  }

  /**
   * Pairs an amount (uint32 field 1) with a wishing string (field 2). HongBaoConfig holds a
   * repeated list of these as its field 9.
   */
  public static final class HongBaoWishingConfig extends
          ExtendableMessageNano<HongBaoWishingConfig>
  {
      private static volatile HongBaoWishingConfig[] _emptyArray;

      public static HongBaoWishingConfig[] emptyArray()
      {
          // Lazily initializes the empty array
          if (_emptyArray == null)
          {
              synchronized (InternalNano.LAZY_INIT_LOCK)
              {
                  if (_emptyArray == null)
                  {
                      _emptyArray = new HongBaoWishingConfig[0];
                  }
              }
          }
          return _emptyArray;
      }

      // uint32 amount = 1;
      public int    amount;

      // string wishing = 2;
      public String wishing;

      /**
       * The constructor calls clear(), so wishing is "" before any encoder call.
       */
      public HongBaoWishingConfig()
      {
          clear();
      }

      public static HongBaoWishingConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException
      {
          return MessageNano.mergeFrom(new HongBaoWishingConfig(), data);
      }

      /**
       * Resets amount to 0 and wishing to "", both of which are omitted on the wire.
       */
      public HongBaoWishingConfig clear()
      {
          amount = 0;
          wishing = "";
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize()
      {
          // Adds at most two fields, under the same conditions that writeTo uses.
          int size = super.computeSerializedSize();
          if (amount != 0)
          {
              size += CodedOutputByteBufferNano.computeUInt32Size(1, amount);
          }
          if (!wishing.equals(""))
          {
              size += CodedOutputByteBufferNano.computeStringSize(2, wishing);
          }
          return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException
      {
          if (amount != 0)
          {
              output.writeUInt32(1, amount);
          }
          if (!wishing.equals(""))
          {
              output.writeString(2, wishing);
          }
          super.writeTo(output);
      }

      public static HongBaoWishingConfig parseFrom(CodedInputByteBufferNano input) throws IOException
      {
          return new HongBaoWishingConfig().mergeFrom(input);
      }

      @Override
      public HongBaoWishingConfig mergeFrom(CodedInputByteBufferNano input) throws IOException
      {
          while (true)
          {
              // Reads tags 8 and 18. Other tags are kept, and an end-group tag ends parsing.
              int tag = input.readTag();
              switch (tag)
              {
              case 0:
                  return this;
              case 8:
              {
                  amount = input.readUInt32();
                  break;
              }
              case 18:
              {
                  wishing = input.readString();
                  break;
              }
              default:
              {
                  if (!super.storeUnknownField(input, tag))
                  {
                      return this;
                  }
                  break;
              }
              }
          }
      }
  }

  /**
   * Message content with hongbaoid (string field 1), hongbaotype, subtype and subhongbaotype
   * (uint32 fields 2, 3 and 5), hbticket as bytes (field 4), corpappid as uint64 (field 6),
   * qyhbsubtype (field 7) and senceid (field 8).
   */
  public static final class HongBaoAckedMsgContent extends
      ExtendableMessageNano<HongBaoAckedMsgContent> {

    private static volatile HongBaoAckedMsgContent[] _emptyArray;
    public static HongBaoAckedMsgContent[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new HongBaoAckedMsgContent[0];
          }
        }
      }
      return _emptyArray;
    }

    // string hongbaoid = 1;
    public String hongbaoid;

    // uint32 hongbaotype = 2;
    public int hongbaotype;

    // uint32 subtype = 3;
    public int subtype;

    // bytes hbticket = 4;
    public byte[] hbticket;

    // uint32 subhongbaotype = 5;
    public int subhongbaotype;

    // uint64 corpappid = 6;
    public long corpappid;

    // uint32 qyhbsubtype = 7;
    public int qyhbsubtype;

    // uint32 senceid = 8;
    public int senceid;

    /**
     * The constructor calls clear(), so hongbaoid is "" and hbticket is empty.
     */
    public HongBaoAckedMsgContent() {
      clear();
    }

    /**
     * Resets all eight fields to the values writeTo omits.
     */
    public HongBaoAckedMsgContent clear() {
      hongbaoid = "";
      hongbaotype = 0;
      subtype = 0;
      hbticket = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      subhongbaotype = 0;
      corpappid = 0L;
      qyhbsubtype = 0;
      senceid = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.hongbaoid.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.hongbaoid);
      }
      if (this.hongbaotype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(2, this.hongbaotype);
      }
      if (this.subtype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(3, this.subtype);
      }
      // hbticket is judged by content: only a non-empty array adds its tag, length prefix and
      // bytes.
      if (!java.util.Arrays.equals(this.hbticket, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(4, this.hbticket);
      }
      if (this.subhongbaotype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(5, this.subhongbaotype);
      }
      if (this.corpappid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(6, this.corpappid);
      }
      if (this.qyhbsubtype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(7, this.qyhbsubtype);
      }
      if (this.senceid != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(8, this.senceid);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.hongbaoid.equals("")) {
        output.writeString(1, this.hongbaoid);
      }
      if (this.hongbaotype != 0) {
        output.writeUInt32(2, this.hongbaotype);
      }
      if (this.subtype != 0) {
        output.writeUInt32(3, this.subtype);
      }
      if (!java.util.Arrays.equals(this.hbticket, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(4, this.hbticket);
      }
      if (this.subhongbaotype != 0) {
        output.writeUInt32(5, this.subhongbaotype);
      }
      if (this.corpappid != 0L) {
        output.writeUInt64(6, this.corpappid);
      }
      if (this.qyhbsubtype != 0) {
        output.writeUInt32(7, this.qyhbsubtype);
      }
      if (this.senceid != 0) {
        output.writeUInt32(8, this.senceid);
      }
      super.writeTo(output);
    }

    @Override
    public HongBaoAckedMsgContent mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      // Tags 10 to 64, in steps of 8, map to fields 1 to 8 in order. Any other tag is stored.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.hongbaoid = input.readString();
            break;
          }
          case 16: {
            this.hongbaotype = input.readUInt32();
            break;
          }
          case 24: {
            this.subtype = input.readUInt32();
            break;
          }
          case 34: {
            this.hbticket = input.readBytes();
            break;
          }
          case 40: {
            this.subhongbaotype = input.readUInt32();
            break;
          }
          case 48: {
            this.corpappid = input.readUInt64();
            break;
          }
          case 56: {
            this.qyhbsubtype = input.readUInt32();
            break;
          }
          case 64: {
            this.senceid = input.readUInt32();
            break;
          }
        }
      }
    }

    public static HongBaoAckedMsgContent parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new HongBaoAckedMsgContent().mergeFrom(input);
    }

    /**
     * Whole-buffer parse into a new instance.
     */
    public static HongBaoAckedMsgContent parseFrom(
        byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new HongBaoAckedMsgContent(), data);
    }
  }

  /**
   * System message content: hongbaoid as string field 1, hongbaotype and subtype as uint32 fields
   * 2 and 3, displaytext as string field 4 and subhongbaotype as uint32 field 5.
   */
  public static final class HongBaoSysMsgContent extends
      ExtendableMessageNano<HongBaoSysMsgContent> {

    private static volatile HongBaoSysMsgContent[] _emptyArray;
    public static HongBaoSysMsgContent[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new HongBaoSysMsgContent[0];
          }
        }
      }
      return _emptyArray;
    }

    // string hongbaoid = 1;
    public String hongbaoid;

    // uint32 hongbaotype = 2;
    public int hongbaotype;

    // uint32 subtype = 3;
    public int subtype;

    // string displaytext = 4;
    public String displaytext;

    // uint32 subhongbaotype = 5;
    public int subhongbaotype;

    public HongBaoSysMsgContent() {
      clear();
    }

    /**
     * Both strings become "", which the encoder methods need because they call equals on them.
     */
    public HongBaoSysMsgContent clear() {
      hongbaoid = "";
      hongbaotype = 0;
      subtype = 0;
      displaytext = "";
      subhongbaotype = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.hongbaoid.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.hongbaoid);
      }
      if (this.hongbaotype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(2, this.hongbaotype);
      }
      if (this.subtype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(3, this.subtype);
      }
      if (!this.displaytext.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(4, this.displaytext);
      }
      if (this.subhongbaotype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(5, this.subhongbaotype);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.hongbaoid.equals("")) {
        output.writeString(1, this.hongbaoid);
      }
      if (this.hongbaotype != 0) {
        output.writeUInt32(2, this.hongbaotype);
      }
      if (this.subtype != 0) {
        output.writeUInt32(3, this.subtype);
      }
      if (!this.displaytext.equals("")) {
        output.writeString(4, this.displaytext);
      }
      if (this.subhongbaotype != 0) {
        output.writeUInt32(5, this.subhongbaotype);
      }
      super.writeTo(output);
    }

    @Override
    public HongBaoSysMsgContent mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      // Tags 10, 16, 24, 34 and 40 map to fields 1 to 5. Other tags are stored, and an end-group
      // tag ends the loop.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.hongbaoid = input.readString();
            break;
          }
          case 16: {
            this.hongbaotype = input.readUInt32();
            break;
          }
          case 24: {
            this.subtype = input.readUInt32();
            break;
          }
          case 34: {
            this.displaytext = input.readString();
            break;
          }
          case 40: {
            this.subhongbaotype = input.readUInt32();
            break;
          }
        }
      }
    }

    public static HongBaoSysMsgContent parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new HongBaoSysMsgContent().mergeFrom(input);
    }

    public static HongBaoSysMsgContent parseFrom(
        byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Whole-buffer parse of a system message.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new HongBaoSysMsgContent(), data);
    }
  }

  /**
   * Message content with hongbaoid, hbticket as bytes, url, wishing as bytes, lishiconfigid and
   * tickettype as int32, numbered as fields 1 to 6.
   */
  public static final class LiShiMsgContent extends
      ExtendableMessageNano<LiShiMsgContent> {

    private static volatile LiShiMsgContent[] _emptyArray;
    public static LiShiMsgContent[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LiShiMsgContent[0];
          }
        }
      }
      return _emptyArray;
    }

    // string hongbaoid = 1;
    public String hongbaoid;

    // bytes hbticket = 2;
    public byte[] hbticket;

    // string url = 3;
    public String url;

    // bytes wishing = 4;
    public byte[] wishing;

    // string lishiconfigid = 5;
    public String lishiconfigid;

    // int32 tickettype = 6;
    public int tickettype;

    public LiShiMsgContent() {
      clear();
    }

    /**
     * The three strings become "" and the two byte fields EMPTY_BYTES, so a cleared object encodes
     * to nothing.
     */
    public LiShiMsgContent clear() {
      hongbaoid = "";
      hbticket = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      url = "";
      wishing = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      lishiconfigid = "";
      tickettype = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.hongbaoid.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.hongbaoid);
      }
      if (!java.util.Arrays.equals(this.hbticket, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(2, this.hbticket);
      }
      if (!this.url.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.url);
      }
      if (!java.util.Arrays.equals(this.wishing, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(4, this.wishing);
      }
      if (!this.lishiconfigid.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(5, this.lishiconfigid);
      }
      if (this.tickettype != 0) {
        // tickettype is int32, so a negative value costs ten varint bytes plus the tag.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(6, this.tickettype);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.hongbaoid.equals("")) {
        output.writeString(1, this.hongbaoid);
      }
      if (!java.util.Arrays.equals(this.hbticket, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, this.hbticket);
      }
      if (!this.url.equals("")) {
        output.writeString(3, this.url);
      }
      if (!java.util.Arrays.equals(this.wishing, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(4, this.wishing);
      }
      if (!this.lishiconfigid.equals("")) {
        output.writeString(5, this.lishiconfigid);
      }
      if (this.tickettype != 0) {
        output.writeInt32(6, this.tickettype);
      }
      super.writeTo(output);
    }

    @Override
    public LiShiMsgContent mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      // Tags 10, 18, 26, 34, 42 and 48 map to fields 1 to 6.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.hongbaoid = input.readString();
            break;
          }
          case 18: {
            this.hbticket = input.readBytes();
            break;
          }
          case 26: {
            this.url = input.readString();
            break;
          }
          case 34: {
            this.wishing = input.readBytes();
            break;
          }
          case 42: {
            this.lishiconfigid = input.readString();
            break;
          }
          case 48: {
            this.tickettype = input.readInt32();
            break;
          }
        }
      }
    }

    public static LiShiMsgContent parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new LiShiMsgContent().mergeFrom(input);
    }

    public static LiShiMsgContent parseFrom(
        byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new LiShiMsgContent(), data);
    }
  }

  /**
   * Pair of vid (uint64 field 1) and yearcnt (uint32 field 2).
   */
  public static final class RecvHongBaoRankItem extends
      ExtendableMessageNano<RecvHongBaoRankItem> {

    private static volatile RecvHongBaoRankItem[] _emptyArray;
    public static RecvHongBaoRankItem[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RecvHongBaoRankItem[0];
          }
        }
      }
      return _emptyArray;
    }

    // uint64 vid = 1;
    public long vid;

    // uint32 yearcnt = 2;
    public int yearcnt;

    public RecvHongBaoRankItem() {
      clear();
    }

    /**
     * Resets both numbers to 0, so a cleared item serializes to zero bytes plus any unknown
     * fields.
     */
    public RecvHongBaoRankItem clear() {
      vid = 0L;
      yearcnt = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.vid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(1, this.vid);
      }
      if (this.yearcnt != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(2, this.yearcnt);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.vid != 0L) {
        output.writeUInt64(1, this.vid);
      }
      if (this.yearcnt != 0) {
        output.writeUInt32(2, this.yearcnt);
      }
      super.writeTo(output);
    }

    @Override
    public RecvHongBaoRankItem mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      // Tag 8 is vid and tag 16 is yearcnt. Anything else is stored.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.vid = input.readUInt64();
            break;
          }
          case 16: {
            this.yearcnt = input.readUInt32();
            break;
          }
        }
      }
    }

    public static RecvHongBaoRankItem parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new RecvHongBaoRankItem().mergeFrom(input);
    }

    public static RecvHongBaoRankItem parseFrom(
        byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new RecvHongBaoRankItem(), data);
    }
  }

  /**
   * Message body with an id, wishing, type, a repeated tovidlist (field 4), totals, a ticket, two
   * image URLs, texts, an optional WWMaterialInfo (field 19) and sceneid. The field numbers run 1
   * to 16 and 19 to 22; 17 and 18 are not used. It is implicitly public static, as a class
   * declared in an interface.
   */
  final class HongBaoMsgContent extends ExtendableMessageNano<HongBaoMsgContent> {
  	private static volatile HongBaoMsgContent[] _emptyArray;

  	public static HongBaoMsgContent[] emptyArray() {
  		if (_emptyArray == null) {
  			synchronized (InternalNano.LAZY_INIT_LOCK) {
  				if (_emptyArray == null) {
  					_emptyArray = new HongBaoMsgContent[0];
  				}
  			}
  		}
  		return _emptyArray;
  	}

  	/**
  	 * Whole-buffer parse into a new instance.
  	 */
  	public static HongBaoMsgContent parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
  		return MessageNano.mergeFrom(new HongBaoMsgContent(), data);
  	}

  	public static HongBaoMsgContent parseFrom(final CodedInputByteBufferNano input) throws java.io.IOException {
  		return new HongBaoMsgContent().mergeFrom(input);
  	}

  	// 红包ID
  	public String hongbaoid;
  	public byte[] wishing;
  	public int hongbaotype;
  	/**
  	 * Repeated uint64 at field 4. It is read both unpacked (tag 32) and packed (tag 34), and
  	 * written unpacked.
  	 */
  	public long[] tovidlist;
  	public int totalnum;
  	public long totalamount;
  	public byte[] hbticket;
  	public int subhongbaotype;
  	public String hbUrl1X;
  	public String hbUrl2X;
  	public byte[] hbWordingRecv;
  	public byte[] hbWordingLook;
  	/**
  	 * vidticket is int32 field 13, so a negative value costs ten varint bytes.
  	 */
  	public int vidticket;
  	public String extrawishing;
  	public String abstractInfo;
  	public int qyhbsubtype;
  	public WWMaterialInfo mInfo;
  	public byte[] typeWording;
  	public byte[] hongbaoRedtips;
  	public int sceneid;

  	public HongBaoMsgContent() {
  		clear();
  	}

  	/**
  	 * Resets all 20 fields. tovidlist becomes the shared empty long array, and mInfo becomes null.
  	 */
  	public HongBaoMsgContent clear() {
  		hongbaoid = "";
  		wishing = WireFormatNano.EMPTY_BYTES;
  		hongbaotype = 0;
  		tovidlist = WireFormatNano.EMPTY_LONG_ARRAY;
  		totalnum = 0;
  		totalamount = 0L;
  		hbticket = WireFormatNano.EMPTY_BYTES;
  		subhongbaotype = 0;
  		hbUrl1X = "";
  		hbUrl2X = "";
  		hbWordingRecv = WireFormatNano.EMPTY_BYTES;
  		hbWordingLook = WireFormatNano.EMPTY_BYTES;
  		vidticket = 0;
  		extrawishing = "";
  		abstractInfo = "";
  		qyhbsubtype = 0;
  		mInfo = null;
  		typeWording = WireFormatNano.EMPTY_BYTES;
  		hongbaoRedtips = WireFormatNano.EMPTY_BYTES;
  		sceneid = 0;
  		unknownFieldData = null;
  		cachedSize = -1;
  		return this;
  	}

  	@Override
  	public void writeTo(final CodedOutputByteBufferNano output) throws java.io.IOException {
  		if (!this.hongbaoid.equals("")) {
  			output.writeString(1, this.hongbaoid);
  		}
  		if (!Arrays.equals(this.wishing, WireFormatNano.EMPTY_BYTES)) {
  			output.writeBytes(2, this.wishing);
  		}
  		if (this.hongbaotype != 0) {
  			output.writeUInt32(3, this.hongbaotype);
  		}
  		// One tag-32 entry per value, with no packed form on output.
  		if (this.tovidlist != null && this.tovidlist.length > 0) {
  			for (int i = 0; i < this.tovidlist.length; ++i) {
  				output.writeUInt64(4, this.tovidlist[i]);
  			}
  		}
  		if (this.totalnum != 0) {
  			output.writeUInt32(5, this.totalnum);
  		}
  		if (this.totalamount != 0L) {
  			output.writeUInt64(6, this.totalamount);
  		}
  		if (!Arrays.equals(this.hbticket, WireFormatNano.EMPTY_BYTES)) {
  			output.writeBytes(7, this.hbticket);
  		}
  		if (this.subhongbaotype != 0) {
  			output.writeUInt32(8, this.subhongbaotype);
  		}
  		if (!this.hbUrl1X.equals("")) {
  			output.writeString(9, this.hbUrl1X);
  		}
  		if (!this.hbUrl2X.equals("")) {
  			output.writeString(10, this.hbUrl2X);
  		}
  		if (!Arrays.equals(this.hbWordingRecv, WireFormatNano.EMPTY_BYTES)) {
  			output.writeBytes(11, this.hbWordingRecv);
  		}
  		if (!Arrays.equals(this.hbWordingLook, WireFormatNano.EMPTY_BYTES)) {
  			output.writeBytes(12, this.hbWordingLook);
  		}
  		if (this.vidticket != 0) {
  			output.writeInt32(13, this.vidticket);
  		}
  		if (!this.extrawishing.equals("")) {
  			output.writeString(14, this.extrawishing);
  		}
  		if (!this.abstractInfo.equals("")) {
  			output.writeString(15, this.abstractInfo);
  		}
  		if (this.qyhbsubtype != 0) {
  			output.writeUInt32(16, this.qyhbsubtype);
  		}
  		if (this.mInfo != null) {
  			// mInfo jumps to field 19 (tag 154, two bytes) after qyhbsubtype at field 16.
  			output.writeMessage(19, this.mInfo);
  		}
  		if (!Arrays.equals(this.typeWording, WireFormatNano.EMPTY_BYTES)) {
  			output.writeBytes(20, this.typeWording);
  		}
  		if (!Arrays.equals(this.hongbaoRedtips, WireFormatNano.EMPTY_BYTES)) {
  			output.writeBytes(21, this.hongbaoRedtips);
  		}
  		if (this.sceneid != 0) {
  			output.writeUInt32(22, this.sceneid);
  		}
  		super.writeTo(output);
  	}

  	@Override
  	public int computeSerializedSize() {
  		int size = super.computeSerializedSize();
  		if (!this.hongbaoid.equals("")) {
  			size += CodedOutputByteBufferNano.computeStringSize(1, this.hongbaoid);
  		}
  		if (!Arrays.equals(this.wishing, WireFormatNano.EMPTY_BYTES)) {
  			size += CodedOutputByteBufferNano.computeBytesSize(2, this.wishing);
  		}
  		if (this.hongbaotype != 0) {
  			size += CodedOutputByteBufferNano.computeUInt32Size(3, this.hongbaotype);
  		}
  		if (this.tovidlist != null && this.tovidlist.length > 0) {
  			int dataSize = 0;
  			for (int i = 0; i < this.tovidlist.length; ++i) {
  				dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.tovidlist[i]);
  			}
  			// Adds the varint lengths of all values. The single tag byte per element follows
  			// below.
  			size += dataSize;
  			// one tag byte per element
  			size += 1 * this.tovidlist.length;
  		}
  		if (this.totalnum != 0) {
  			size += CodedOutputByteBufferNano.computeUInt32Size(5, this.totalnum);
  		}
  		if (this.totalamount != 0L) {
  			size += CodedOutputByteBufferNano.computeUInt64Size(6, this.totalamount);
  		}
  		if (!Arrays.equals(this.hbticket, WireFormatNano.EMPTY_BYTES)) {
  			size += CodedOutputByteBufferNano.computeBytesSize(7, this.hbticket);
  		}
  		if (this.subhongbaotype != 0) {
  			size += CodedOutputByteBufferNano.computeUInt32Size(8, this.subhongbaotype);
  		}
  		if (!this.hbUrl1X.equals("")) {
  			size += CodedOutputByteBufferNano.computeStringSize(9, this.hbUrl1X);
  		}
  		if (!this.hbUrl2X.equals("")) {
  			size += CodedOutputByteBufferNano.computeStringSize(10, this.hbUrl2X);
  		}
  		if (!Arrays.equals(this.hbWordingRecv, WireFormatNano.EMPTY_BYTES)) {
  			size += CodedOutputByteBufferNano.computeBytesSize(11, this.hbWordingRecv);
  		}
  		if (!Arrays.equals(this.hbWordingLook, WireFormatNano.EMPTY_BYTES)) {
  			size += CodedOutputByteBufferNano.computeBytesSize(12, this.hbWordingLook);
  		}
  		if (this.vidticket != 0) {
  			size += CodedOutputByteBufferNano.computeInt32Size(13, this.vidticket);
  		}
  		if (!this.extrawishing.equals("")) {
  			size += CodedOutputByteBufferNano.computeStringSize(14, this.extrawishing);
  		}
  		if (!this.abstractInfo.equals("")) {
  			size += CodedOutputByteBufferNano.computeStringSize(15, this.abstractInfo);
  		}
  		if (this.qyhbsubtype != 0) {
  			size += CodedOutputByteBufferNano.computeUInt32Size(16, this.qyhbsubtype);
  		}
  		if (this.mInfo != null) {
  			size += CodedOutputByteBufferNano.computeMessageSize(19, this.mInfo);
  		}
  		if (!Arrays.equals(this.typeWording, WireFormatNano.EMPTY_BYTES)) {
  			size += CodedOutputByteBufferNano.computeBytesSize(20, this.typeWording);
  		}
  		if (!Arrays.equals(this.hongbaoRedtips, WireFormatNano.EMPTY_BYTES)) {
  			size += CodedOutputByteBufferNano.computeBytesSize(21, this.hongbaoRedtips);
  		}
  		if (this.sceneid != 0) {
  			size += CodedOutputByteBufferNano.computeUInt32Size(22, this.sceneid);
  		}
  		return size;
  	}

  	@Override
  	public HongBaoMsgContent mergeFrom(final CodedInputByteBufferNano input) throws java.io.IOException {
  		// lastIndex is declared once, outside the loop, but each tovidlist case resets it before
  		// use, so no value carries over between cases.
  		int lastIndex = -1;
  		while (true) {
  			final int tag = input.readTag();
  			switch (tag) {
  			case 0:
  				return this;
  			default: {
  				if (!super.storeUnknownField(input, tag)) {
  					return this;
  				}
  				// continue restarts the while loop, which is exactly what break out of the switch
  				// would do here, since nothing follows the switch.
  				continue;
  			}
  			case 10: {
  				this.hongbaoid = input.readString();
  				continue;
  			}
  			case 18: {
  				this.wishing = input.readBytes();
  				continue;
  			}
  			case 24: {
  				this.hongbaotype = input.readUInt32();
  				continue;
  			}
  			case 32: {
  				// unpacked repeated tovidlist
  				final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
  				// Starts at the current length, so values from an earlier merge are kept in front
  				// of the new ones. Every value except the last is followed by a readTag that
  				// consumes the next tag 32.
  				lastIndex = ((this.tovidlist == null) ? 0 : this.tovidlist.length);
  				final long[] newArray = new long[lastIndex + arrayLength];
  				if (lastIndex != 0) {
  					System.arraycopy(this.tovidlist, 0, newArray, 0, lastIndex);
  				}
  				while (lastIndex < newArray.length - 1) {
  					newArray[lastIndex] = input.readUInt64();
  					input.readTag();
  					++lastIndex;
  				}
  				newArray[lastIndex] = input.readUInt64();
  				this.tovidlist = newArray;
  				continue;
  			}
  			case 34: {
  				// packed repeated tovidlist: count the elements first, then read them
  				final int length = input.readRawVarint32();
  				// The old limit returned here is restored by popLimit after both passes over the
  				// payload.
  				final int limit = input.pushLimit(length);
  				int arrayLength2 = 0;
  				final int position = input.getPosition();
  				while (input.getBytesUntilLimit() > 0) {
  					input.readUInt64();
  					++arrayLength2;
  				}
  				input.rewindToPosition(position);
  				lastIndex = ((this.tovidlist == null) ? 0 : this.tovidlist.length);
  				final long[] newArray2 = new long[lastIndex + arrayLength2];
  				if (lastIndex != 0) {
  					System.arraycopy(this.tovidlist, 0, newArray2, 0, lastIndex);
  				}
  				while (lastIndex < newArray2.length) {
  					newArray2[lastIndex] = input.readUInt64();
  					++lastIndex;
  				}
  				this.tovidlist = newArray2;
  				// Restores the limit that was active before the packed payload, so the fields
  				// after it can be read.
  				input.popLimit(limit);
  				continue;
  			}
  			case 40: {
  				this.totalnum = input.readUInt32();
  				continue;
  			}
  			case 48: {
  				this.totalamount = input.readUInt64();
  				continue;
  			}
  			case 58: {
  				this.hbticket = input.readBytes();
  				continue;
  			}
  			case 64: {
  				this.subhongbaotype = input.readUInt32();
  				continue;
  			}
  			case 74: {
  				this.hbUrl1X = input.readString();
  				continue;
  			}
  			case 82: {
  				this.hbUrl2X = input.readString();
  				continue;
  			}
  			case 90: {
  				this.hbWordingRecv = input.readBytes();
  				continue;
  			}
  			case 98: {
  				this.hbWordingLook = input.readBytes();
  				continue;
  			}
  			case 104: {
  				this.vidticket = input.readInt32();
  				continue;
  			}
  			case 114: {
  				this.extrawishing = input.readString();
  				continue;
  			}
  			case 122: {
  				this.abstractInfo = input.readString();
  				continue;
  			}
  			case 128: {
  				this.qyhbsubtype = input.readUInt32();
  				continue;
  			}
  			// Tag 154 is field 19, length-delimited. The material info is created once and merged
  			// on repeats.
  			case 154: {
  				if (this.mInfo == null) {
  					this.mInfo = new WWMaterialInfo();
  				}
  				input.readMessage(this.mInfo);
  				continue;
  			}
  			case 162: {
  				this.typeWording = input.readBytes();
  				continue;
  			}
  			case 170: {
  				this.hongbaoRedtips = input.readBytes();
  				continue;
  			}
  			case 176: {
  				this.sceneid = input.readUInt32();
  				continue;
  			}
  			}
  		}
  	}
  }

  /**
   * One send record: amount as uint64 (field 1), sendtime, hongbaotype, totalnum, recvNum and
   * status as uint32 (fields 2 to 6), hongbaoid as string (field 7), hbticket as bytes (field 8),
   * subhongbaotype, globalgroup, qyhbsubtype and sceneid as uint32 (fields 9 to 12) and recvid as
   * uint64 (field 13). WWHongBaoRecordResult holds a list of these as field 6.
   */
  final class HongBaoSendInfo extends ExtendableMessageNano<HongBaoSendInfo> {
  	private static volatile HongBaoSendInfo[] _emptyArray;
  	public long amount;
  	public int sendtime;
  	public int hongbaotype;
  	public int totalnum;
  	public int recvNum;
  	public int status;
  	public String hongbaoid;
  	public byte[] hbticket;
  	public int subhongbaotype;
  	public int globalgroup;
  	public int qyhbsubtype;
  	public int sceneid;
  	public long recvid;

  	public HongBaoSendInfo() {
  		clear();
  	}

  	/**
  	 * Shared empty array. WWHongBaoRecordResult.clear() uses it as the starting value of sendlist.
  	 */
  	public static HongBaoSendInfo[] emptyArray() {
  		if (_emptyArray == null) {
  			synchronized (InternalNano.LAZY_INIT_LOCK) {
  				if (_emptyArray == null) {
  					_emptyArray = new HongBaoSendInfo[0];
  				}
  			}
  		}
  		return _emptyArray;
  	}

  	public static HongBaoSendInfo parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
  		return MessageNano.mergeFrom(new HongBaoSendInfo(), data);
  	}

  	public static HongBaoSendInfo parseFrom(final CodedInputByteBufferNano input) throws java.io.IOException {
  		return new HongBaoSendInfo().mergeFrom(input);
  	}

  	/**
  	 * Resets all 13 fields. hongbaoid stays non-null as "".
  	 */
  	public HongBaoSendInfo clear() {
  		amount = 0L;
  		sendtime = 0;
  		hongbaotype = 0;
  		totalnum = 0;
  		recvNum = 0;
  		status = 0;
  		hongbaoid = "";
  		hbticket = WireFormatNano.EMPTY_BYTES;
  		subhongbaotype = 0;
  		globalgroup = 0;
  		qyhbsubtype = 0;
  		sceneid = 0;
  		recvid = 0L;
  		unknownFieldData = null;
  		cachedSize = -1;
  		return this;
  	}

  	@Override
  	public void writeTo(final CodedOutputByteBufferNano output) throws java.io.IOException {
  		// Fields go out in number order, 1 to 13, each only when non-default.
  		if (this.amount != 0L) {
  			output.writeUInt64(1, this.amount);
  		}
  		if (this.sendtime != 0) {
  			output.writeUInt32(2, this.sendtime);
  		}
  		if (this.hongbaotype != 0) {
  			output.writeUInt32(3, this.hongbaotype);
  		}
  		if (this.totalnum != 0) {
  			output.writeUInt32(4, this.totalnum);
  		}
  		if (this.recvNum != 0) {
  			output.writeUInt32(5, this.recvNum);
  		}
  		if (this.status != 0) {
  			output.writeUInt32(6, this.status);
  		}
  		if (!this.hongbaoid.equals("")) {
  			output.writeString(7, this.hongbaoid);
  		}
  		if (!Arrays.equals(this.hbticket, WireFormatNano.EMPTY_BYTES)) {
  			output.writeBytes(8, this.hbticket);
  		}
  		if (this.subhongbaotype != 0) {
  			output.writeUInt32(9, this.subhongbaotype);
  		}
  		if (this.globalgroup != 0) {
  			output.writeUInt32(10, this.globalgroup);
  		}
  		if (this.qyhbsubtype != 0) {
  			output.writeUInt32(11, this.qyhbsubtype);
  		}
  		if (this.sceneid != 0) {
  			output.writeUInt32(12, this.sceneid);
  		}
  		if (this.recvid != 0L) {
  			output.writeUInt64(13, this.recvid);
  		}
  		super.writeTo(output);
  	}

  	@Override
  	public int computeSerializedSize() {
  		int size = super.computeSerializedSize();
  		if (this.amount != 0L) {
  			size += CodedOutputByteBufferNano.computeUInt64Size(1, this.amount);
  		}
  		if (this.sendtime != 0) {
  			size += CodedOutputByteBufferNano.computeUInt32Size(2, this.sendtime);
  		}
  		if (this.hongbaotype != 0) {
  			size += CodedOutputByteBufferNano.computeUInt32Size(3, this.hongbaotype);
  		}
  		if (this.totalnum != 0) {
  			size += CodedOutputByteBufferNano.computeUInt32Size(4, this.totalnum);
  		}
  		if (this.recvNum != 0) {
  			size += CodedOutputByteBufferNano.computeUInt32Size(5, this.recvNum);
  		}
  		if (this.status != 0) {
  			size += CodedOutputByteBufferNano.computeUInt32Size(6, this.status);
  		}
  		if (!this.hongbaoid.equals("")) {
  			size += CodedOutputByteBufferNano.computeStringSize(7, this.hongbaoid);
  		}
  		if (!Arrays.equals(this.hbticket, WireFormatNano.EMPTY_BYTES)) {
  			size += CodedOutputByteBufferNano.computeBytesSize(8, this.hbticket);
  		}
  		if (this.subhongbaotype != 0) {
  			size += CodedOutputByteBufferNano.computeUInt32Size(9, this.subhongbaotype);
  		}
  		if (this.globalgroup != 0) {
  			size += CodedOutputByteBufferNano.computeUInt32Size(10, this.globalgroup);
  		}
  		if (this.qyhbsubtype != 0) {
  			size += CodedOutputByteBufferNano.computeUInt32Size(11, this.qyhbsubtype);
  		}
  		if (this.sceneid != 0) {
  			size += CodedOutputByteBufferNano.computeUInt32Size(12, this.sceneid);
  		}
  		if (this.recvid != 0L) {
  			size += CodedOutputByteBufferNano.computeUInt64Size(13, this.recvid);
  		}
  		return size;
  	}

  	@Override
  	public HongBaoSendInfo mergeFrom(final CodedInputByteBufferNano input) throws java.io.IOException {
  		// Tags 8 to 104, in steps of 8, map to fields 1 to 13. continue re-enters the loop for the
  		// next tag.
  		while (true) {
  			final int tag = input.readTag();
  			switch (tag) {
  			case 0:
  				return this;
  			default: {
  				if (!super.storeUnknownField(input, tag)) {
  					return this;
  				}
  				continue;
  			}
  			case 8: {
  				this.amount = input.readUInt64();
  				continue;
  			}
  			case 16: {
  				this.sendtime = input.readUInt32();
  				continue;
  			}
  			case 24: {
  				this.hongbaotype = input.readUInt32();
  				continue;
  			}
  			case 32: {
  				this.totalnum = input.readUInt32();
  				continue;
  			}
  			case 40: {
  				this.recvNum = input.readUInt32();
  				continue;
  			}
  			case 48: {
  				this.status = input.readUInt32();
  				continue;
  			}
  			case 58: {
  				this.hongbaoid = input.readString();
  				continue;
  			}
  			case 66: {
  				this.hbticket = input.readBytes();
  				continue;
  			}
  			case 72: {
  				this.subhongbaotype = input.readUInt32();
  				continue;
  			}
  			case 80: {
  				this.globalgroup = input.readUInt32();
  				continue;
  			}
  			case 88: {
  				this.qyhbsubtype = input.readUInt32();
  				continue;
  			}
  			case 96: {
  				this.sceneid = input.readUInt32();
  				continue;
  			}
  			case 104: {
  				this.recvid = input.readUInt64();
  				continue;
  			}
  			}
  		}
  	}
  }

  /**
   * One receive record: vid and amount as uint64 (fields 1 and 2), recvtime and hongbaotype
   * (fields 3 and 4), hongbaoid (field 5), hbticket (field 6), subhongbaotype, globalgroup and
   * hbsendtime (fields 7 to 9), sendername as bytes (field 10), qyhbsubtype (field 11),
   * hbtypewording as bytes (field 12) and sceneid (field 13). It is listed as field 3 of
   * WWUnWrapHongBaoResult, WWGrabHongBaoResult and WWOpenHongBaoResult, field 4 of
   * WWQueryHongBaoDetailResult and field 5 of WWHongBaoRecordResult.
   */
  public static final class HongBaoRecvInfo extends
      ExtendableMessageNano<HongBaoRecvInfo> {

    private static volatile HongBaoRecvInfo[] _emptyArray;
    /**
     * The array from here is what the five result classes start their receive lists with after
     * clear().
     */
    public static HongBaoRecvInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new HongBaoRecvInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // uint64 vid = 1;
    public long vid;

    // uint64 amount = 2;
    public long amount;

    // uint32 recvtime = 3;
    public int recvtime;

    // uint32 hongbaotype = 4;
    public int hongbaotype;

    // string hongbaoid = 5;
    public java.lang.String hongbaoid;

    // bytes hbticket = 6;
    public byte[] hbticket;

    // uint32 subhongbaotype = 7;
    public int subhongbaotype;

    // uint32 globalgroup = 8;
    public int globalgroup;

    // uint32 hbsendtime = 9;
    public int hbsendtime;

    // bytes sendername = 10;
    public byte[] sendername;

    // uint32 qyhbsubtype = 11;
    public int qyhbsubtype;

    // bytes hbtypewording = 12;
    public byte[] hbtypewording;

    // uint32 sceneid = 13;
    public int sceneid;

    /**
     * The constructor calls clear(), so hongbaoid is "" and the byte fields are empty.
     */
    public HongBaoRecvInfo() {
      clear();
    }

    /**
     * Resets all 13 fields to the values that writeTo omits.
     */
    public HongBaoRecvInfo clear() {
      vid = 0L;
      amount = 0L;
      recvtime = 0;
      hongbaotype = 0;
      hongbaoid = "";
      hbticket = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      subhongbaotype = 0;
      globalgroup = 0;
      hbsendtime = 0;
      sendername = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      qyhbsubtype = 0;
      hbtypewording = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      sceneid = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // Mirrors writeTo field by field. Both byte texts are counted only when non-empty.
      int size = super.computeSerializedSize();
      if (vid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(1, vid);
      }
      if (amount != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(2, amount);
      }
      if (recvtime != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(3, recvtime);
      }
      if (hongbaotype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(4, hongbaotype);
      }
      if (!hongbaoid.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(5, hongbaoid);
      }
      if (!java.util.Arrays.equals(hbticket, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(6, hbticket);
      }
      if (subhongbaotype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(7, subhongbaotype);
      }
      if (globalgroup != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(8, globalgroup);
      }
      if (hbsendtime != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(9, hbsendtime);
      }
      if (!java.util.Arrays.equals(sendername, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(10, sendername);
      }
      if (qyhbsubtype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(11, qyhbsubtype);
      }
      if (!java.util.Arrays.equals(hbtypewording, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(12, hbtypewording);
      }
      if (sceneid != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(13, sceneid);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (vid != 0L) {
        output.writeUInt64(1, vid);
      }
      if (amount != 0L) {
        output.writeUInt64(2, amount);
      }
      if (recvtime != 0) {
        output.writeUInt32(3, recvtime);
      }
      if (hongbaotype != 0) {
        output.writeUInt32(4, hongbaotype);
      }
      if (!hongbaoid.equals("")) {
        output.writeString(5, hongbaoid);
      }
      if (!java.util.Arrays.equals(hbticket, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(6, hbticket);
      }
      if (subhongbaotype != 0) {
        output.writeUInt32(7, subhongbaotype);
      }
      if (globalgroup != 0) {
        output.writeUInt32(8, globalgroup);
      }
      if (hbsendtime != 0) {
        output.writeUInt32(9, hbsendtime);
      }
      if (!java.util.Arrays.equals(sendername, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(10, sendername);
      }
      if (qyhbsubtype != 0) {
        output.writeUInt32(11, qyhbsubtype);
      }
      if (!java.util.Arrays.equals(hbtypewording, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(12, hbtypewording);
      }
      if (sceneid != 0) {
        output.writeUInt32(13, sceneid);
      }
      super.writeTo(output);
    }

    @Override
    public HongBaoRecvInfo mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      // Tags 8 to 104 map to fields 1 to 13. Tags 42, 50, 82 and 98 are length-delimited, and the
      // rest are varints.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            vid = input.readUInt64();
            break;
          }
          case 16: {
            amount = input.readUInt64();
            break;
          }
          case 24: {
            recvtime = input.readUInt32();
            break;
          }
          case 32: {
            hongbaotype = input.readUInt32();
            break;
          }
          case 42: {
            hongbaoid = input.readString();
            break;
          }
          case 50: {
            hbticket = input.readBytes();
            break;
          }
          case 56: {
            subhongbaotype = input.readUInt32();
            break;
          }
          case 64: {
            globalgroup = input.readUInt32();
            break;
          }
          case 72: {
            hbsendtime = input.readUInt32();
            break;
          }
          case 82: {
            sendername = input.readBytes();
            break;
          }
          case 88: {
            qyhbsubtype = input.readUInt32();
            break;
          }
          case 98: {
            hbtypewording = input.readBytes();
            break;
          }
          case 104: {
            sceneid = input.readUInt32();
            break;
          }
        }
      }
    }

    public static HongBaoRecvInfo parseFrom(
        byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Whole-buffer parse of one receive record.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new HongBaoRecvInfo(), data);
    }

    public static HongBaoRecvInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new HongBaoRecvInfo().mergeFrom(input);
    }
  }

  /**
   * Conversation reference: convType as int32 field 1 and convId as uint64 field 2.
   */
  public static final class HongBaoClientMeta extends
      ExtendableMessageNano<HongBaoClientMeta> {

    private static volatile HongBaoClientMeta[] _emptyArray;
    public static HongBaoClientMeta[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new HongBaoClientMeta[0];
          }
        }
      }
      return _emptyArray;
    }

    // int32 convType = 1;
    public int convType;

    // uint64 convId = 2;
    public long convId;

    public HongBaoClientMeta() {
      clear();
    }

    /**
     * Resets both fields to 0, which encodes to nothing.
     */
    public HongBaoClientMeta clear() {
      convType = 0;
      convId = 0L;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // convType is int32, so a negative value takes ten varint bytes; computeInt32Size accounts
      // for that.
      if (convType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, convType);
      }
      if (convId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(2, convId);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (convType != 0) {
        output.writeInt32(1, convType);
      }
      if (convId != 0L) {
        output.writeUInt64(2, convId);
      }
      super.writeTo(output);
    }

    @Override
    public HongBaoClientMeta mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      // Tag 8 is convType and tag 16 is convId. Unknown tags are stored, and an end-group tag ends
      // the parse.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            convType = input.readInt32();
            break;
          }
          case 16: {
            convId = input.readUInt64();
            break;
          }
        }
      }
    }

    public static HongBaoClientMeta parseFrom(
        byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new HongBaoClientMeta(), data);
    }

    public static HongBaoClientMeta parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new HongBaoClientMeta().mergeFrom(input);
    }
  }
}
