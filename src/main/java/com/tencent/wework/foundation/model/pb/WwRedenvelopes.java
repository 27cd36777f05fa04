package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public interface WwRedenvelopes {
  /**
   * These kinds share one int space with overlapping values: 3 is both IncentiveHongBao and
   * SingleCommonHongBao, 4 is both GroupCommonHongBao and StartupHongBao, and 5, 6 and 7 are
   * shared the same way. A stored value alone does not say which name was meant, so compare it
   * only against names used for the same field.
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
   * LikeSubHongBao and FlowerSubHongBao reuse 1 and 2, as do SendHongBao and RecvHongBao below.
   * They are separate value sets from the kinds above.
   */
  public static final int LikeSubHongBao                     =1;
  public static final int FlowerSubHongBao                   =2;
  public static final int SendHongBao                        =1;
  public static final int RecvHongBao                        =2;
  public static final int EmHongBaoSvrErrorCode_OK           = 0;               // 成功
  // 错误码
  public static final int EmHongBaoSvrErrorCode_NoWxAuth                  = -1900001;
  public static final int EmHongBaoSvrErrorCode_RankingListYearInvalid    = -1900013;
  public static final int EmHongBaoSvrErrorCode_NoHongBaoTicket           = -1900014; // 该用户无红包
  public static final int EmHongBaoSvrErrorCode_WXRiskControlErr          = -1900015; // 微信侧团队风控失败
  public static final int EmHongBaoSvrErrorCode_UnSupportWXVersion         = -1900016; // 微信版本过低，不支持企业红包
  public static final int EmHongBaoSvrErrorCode_HongBaoShareNotPermit     = -1900017;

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
  public static final int WWErrHongBaoWxAccountVerified                  = -1900036;
  public static final int WWErrHongBaoNotRealname = -1900050; // 微信的账号未实名


  
  /**
   * Status values run from 1 to 10. HongBaoRecved, HongBaoPartlySent and HongBaoPartlyRecv restart
   * at 1, so they belong to a different field and must not be tested against this set.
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
  public static final int HongBaoRecved             = 1 ;
  public static final int HongBaoPartlySent         = 2 ;
  public static final int HongBaoPartlyRecv         = 3 ;
  // ###网关的错误码，小于等于 0。
  public static final int WWErrHongBaoLishiTooEarlyToPay         = -1900024;
  public static final int WWErrHongBaoLishiRecvNoVid             = -1900025; // 无缓存的vid,需要在web拉取红包列表后，才能查询某个红包详情
  public static final int WWErrHongBaoLishiUpdateInvalid         = -1900026; // 在线更新状态，状态机不能这样更新
  public static final int WWErrHongBaoLishiPaying                = -1900027; // 正在支付，请求稍后重试
  /**
   * These kinds continue the numbering above with 8, 10 and 11, while 9 is taken by
   * ItilInviteCorpRegHongbao.
   */
  public static final int ItilGoodMorningHongBao   = 11;   // 信息流早安红包
  public static final int RandomItilHongbao        = 10;   // 随机留存红包
  public static final int MchHongBao_Magic         = 8;    // 魔法红包
  public static final int ITIL_HB_DEFAULT            = 0;	   // 普通红包
  public static final int ITIL_HB_WX_FRI_CHAIN       = 1;	   // 朋友链
  public static final int ITIL_HB_DEPART_COL         = 2;	   // 院系横向
  /**
   * The ITIL_HB_RANDOM_* values repeat 0 to 2 from the ITIL_HB_* set above, so the two sets
   * describe separate fields.
   */
  public static final int ITIL_HB_RANDOM_DEFAULT     = 0;	    // 拼手气红包
  public static final int ITIL_HB_RANDOM_FULLRECV    = 1;   	// 人满即抢
  public static final int ITIL_HB_RANDOM_PERSON_FULL = 2;   	// 先到先抢

  public static final int ITIL_HB_AMOUNT_TYPE_BIG    = 1;   	// 大额
  public static final int ITIL_HB_AMOUNT_TYPE_SMALL  = 2;   	// 小额

  public static final int HongBaoSysMsgPayFail = 1;

  // iOS `H5红包封面设置接口` 入参
  public static final int HBS_GET = 0;
  public static final int HBS_SET_DEFAULT = 1;

  // 专属红包封面信息
  public static final int E_MATERIAL_DEFAULT = 0;
  public static final int E_MATERIAL_NEW = 1;
  // 特殊标志位，按位与
  public static final int E_MATERIAL_FLAG_TEST = 1;												// 是否为待上线的测试素材
  public static final int E_MATERIAL_FLAG_TRY = 1 << 1;												// 是否试用素材
  public static final int E_MATERIAL_FLAG_AUTO_GEN = 4;  				//是否为动态生成的素材

  // 用户红包封面获得信息
  public static final int HBSKIN_HAS_GOT = 1;		// 已获得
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
     public static final int HONGBAO_AUTH_STATUS_INIT=1;

     public static final int HONGBAO_AUTH_STATUS_REJECT=3 ;

     public static final int HONGBAO_AUTH_STATUS_ACCEPT=2 ;

  /**
   * Nano protobuf message with four optional fields. A field holding its default ("", null or 0)
   * is not written, so a reader cannot tell a default from an absent field.
   */
  public static final class InterceptWin extends ExtendableMessageNano<InterceptWin> {

    /**
     * The volatile field and the second null check under the shared lock give every first caller
     * the same instance. The array has no elements, so one copy can serve all callers.
     */
    private static volatile InterceptWin[] _emptyArray;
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
     * Throws InvalidProtocolBufferNanoException on malformed bytes. Fields missing from data keep
     * the defaults set by clear() in the constructor.
     */
    public static InterceptWin parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new InterceptWin(), data);
    }

    /**
     * Reads from the stream's current position until end of input or an end-group tag.
     */
    public static InterceptWin parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new InterceptWin().mergeFrom(input);
    }
  
    /**
     * clear() sets strings to "" rather than null. writeTo and computeSerializedSize call equals
     * on them, so assigning null to wording throws NullPointerException when the message is
     * serialized.
     */
    public InterceptWin() {
      clear();
    }

    public InterceptWin clear() {
      wording = "";
      leftButton = null;
      rightButton = null;
      winType = 0;
      unknownFieldData = null;
      // -1 marks that no serialized size has been computed for the current contents.
      cachedSize = -1;
      return this;
    }

    /**
     * Each condition here must match the one in computeSerializedSize, because the output is sized
     * from that method and a mismatch makes serialization fail.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!this.wording.equals("")) {
        output.writeString(1, this.wording);
      }
      if (this.leftButton != null) {
        output.writeMessage(2, this.leftButton);
      }
      if (this.rightButton != null) {
        output.writeMessage(3, this.rightButton);
      }
      if (this.winType != 0) {
        output.writeUInt32(4, this.winType);
      }
      // Unknown fields kept by mergeFrom are written after the known ones, so fields from a newer
      // schema survive a parse and re-send.
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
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

    /**
     * Loops until tag 0 (end of input) or a tag that storeUnknownField refuses. A field seen twice
     * keeps the last string or number, while a message field is merged into the existing object
     * rather than replaced.
     */
    @Override
    public InterceptWin mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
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
          // A tag is field number << 3 | wire type: 10 = 1<<3|2 (length-delimited), 18 is field 2,
          // 26 is field 3 and 32 = 4<<3|0 (varint).
          case 10: {
            this.wording = input.readString();
            break;
          }
          case 18: {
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
            // The uint32 is held in a signed int, so a value above 2147483647 reads back negative.
            this.winType = input.readUInt32();
            break;
          }
        }
      }
    }
  }
  /**
   * Five optional fields. As in InterceptWin, empty strings and a zero action are not written.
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
     * An action outside 0 to 5 is stored exactly as read, and nothing here rejects it.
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

    public static JumpItem parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JumpItem(), data);
    }

    public static JumpItem parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new JumpItem().mergeFrom(input);
    }
  
    public JumpItem() {
      clear();
    }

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
      if (!this.wording.equals("")) {
        output.writeString(1, this.wording);
      }
      if (this.action != 0) {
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
            this.wording = input.readString();
            break;
          }
          // 16 = 2<<3|0 is a varint. The string fields use wire type 2, giving tags 26, 34 and 42
          // for fields 3 to 5.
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
     * All four fields are nested messages. null means absent, and nothing is written for a null
     * field.
     */
    public WWMaterialInfo materialInfo;
    public WwRichmessage.WxAppUrlMessage jumpwxNativeParm;
    public WWHBSkinPreviewCardInfo cardinfo; 
    public WxUserMaterialInfo userMaterialinfo;

    public static WWHBSkinInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new WWHBSkinInfo(), data);
    }

    public static WWHBSkinInfo parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new WWHBSkinInfo().mergeFrom(input);
    }
  
    public WWHBSkinInfo() {
      clear();
    }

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
          // Tags 10, 18, 26 and 34 are fields 1 to 4, all length-delimited. A second occurrence
          // merges into the object created by the first.
          case 10: {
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
     * Held in a signed long but sent as uint64. A value with the top bit set is written as a
     * 10-byte varint and reads back negative, and 0 is not written at all.
     */
    public long obtainExpireTime;
    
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

    public WxUserMaterialInfo clear() {
      obtainExpireTime = 0L;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (this.obtainExpireTime != 0) {
          output.writeUInt64(1, this.obtainExpireTime);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.obtainExpireTime != 0) {
        size += CodedOutputByteBufferNano.computeUInt64Size(1, this.obtainExpireTime);
      }
      return size;
    }

    @Override
    public WxUserMaterialInfo mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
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

}
