package com.tencent.wxfun.data.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLite;
import com.google.protobuf.AbstractMessageLite;

public final class Config {
  private Config() {}
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }
  public static final class ConfigData extends
      GeneratedMessageLite<ConfigData, ConfigData.Builder> implements
      ConfigDataOrBuilder {
    private ConfigData() {
      configId_ = "";
      sign_ = "";
    }
    public static final int APPCODE_FIELD_NUMBER = 1;
    private int appCode_;
    /**
     * <code>uint32 appCode = 1;</code>
     */

    @Override
    public int getAppCode() {
      return appCode_;
    }
    /**
     * <code>uint32 appCode = 1;</code>
     */
    private void setAppCode(int value) {
      appCode_ = value;
    }
    /**
     * <code>uint32 appCode = 1;</code>
     */
    private void clearAppCode() {
      appCode_ = 0;
    }

    public static final int CONFIGID_FIELD_NUMBER = 2;
    private String configId_;
    /**
     * <code>string configId = 2;</code>
     */

    @Override
    public String getConfigId() {
      return configId_;
    }
    /**
     * <code>string configId = 2;</code>
     */

    @Override
    public ByteString getConfigIdBytes() {
      return ByteString.copyFromUtf8(configId_);
    }
    /**
     * <code>string configId = 2;</code>
     */
    private void setConfigId(
        String value) {
      value.getClass();
      configId_ = value;
    }
    /**
     * <code>string configId = 2;</code>
     */
    private void clearConfigId() {

      configId_ = getDefaultInstance().getConfigId();
    }
    /**
     * <code>string configId = 2;</code>
     */
    private void setConfigIdBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      configId_ = value.toStringUtf8();

    }

    public static final int VERSION_FIELD_NUMBER = 3;
    private int version_;
    /**
     * <code>uint32 version = 3;</code>
     */

    @Override
    public int getVersion() {
      return version_;
    }
    /**
     * <code>uint32 version = 3;</code>
     */
    private void setVersion(int value) {
      version_ = value;
    }
    /**
     * <code>uint32 version = 3;</code>
     */
    private void clearVersion() {
      version_ = 0;
    }

    public static final int SIGN_FIELD_NUMBER = 4;
    private String sign_;
    /**
     * <code>string sign = 4;</code>
     */

    @Override
    public String getSign() {
      return sign_;
    }
    /**
     * <code>string sign = 4;</code>
     */

    @Override
    public ByteString getSignBytes() {
      return ByteString.copyFromUtf8(sign_);
    }
    /**
     * <code>string sign = 4;</code>
     */
    private void setSign(
        String value) {
      value.getClass();
      sign_ = value;
    }
    /**
     * <code>string sign = 4;</code>
     */
    private void clearSign() {

      sign_ = getDefaultInstance().getSign();
    }
    /**
     * <code>string sign = 4;</code>
     */
    private void setSignBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      sign_ = value.toStringUtf8();

    }

    public static final int TYPE_FIELD_NUMBER = 5;
    private int type_;
    /**
     * <code>uint32 type = 5;</code>
     */

    @Override
    public int getType() {
      return type_;
    }
    /**
     * <code>uint32 type = 5;</code>
     */
    private void setType(int value) {
      type_ = value;
    }
    /**
     * <code>uint32 type = 5;</code>
     */
    private void clearType() {
      type_ = 0;
    }

    public static final int ROOT_FIELD_NUMBER = 6;
    private XmlNode root_;
    /**
     * <code>XmlNode root = 6;</code>
     */
    @Override
    public boolean hasRoot() {
      return root_ != null;
    }
    /**
     * <code>XmlNode root = 6;</code>
     */
    @Override
    public XmlNode getRoot() {
      return root_ == null ? XmlNode.getDefaultInstance() : root_;
    }
    /**
     * <code>XmlNode root = 6;</code>
     */
    private void setRoot(XmlNode value) {
      value.getClass();
  root_ = value;
      
      }
    /**
     * <code>XmlNode root = 6;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeRoot(XmlNode value) {
      value.getClass();
  if (root_ != null &&
        root_ != XmlNode.getDefaultInstance()) {
      root_ =XmlNode.newBuilder(root_).mergeFrom(value).buildPartial();
    } else {
      root_ = value;
    }
      
    }
    /**
     * <code>XmlNode root = 6;</code>
     */
    private void clearRoot() {  root_ = null;
      
    }

    public static ConfigData parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ConfigData parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConfigData parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ConfigData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConfigData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ConfigData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConfigData parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ConfigData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ConfigData parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ConfigData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ConfigData parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ConfigData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ConfigData prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ConfigData, Builder> implements
        ConfigDataOrBuilder {
      // Construct using com.tencent.wxfun.data.protobuf.Config.ConfigData.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>uint32 appCode = 1;</code>
       */
      @Override
      public int getAppCode() {
        return instance.getAppCode();
      }
      /**
       * <code>uint32 appCode = 1;</code>
       * @param value The appCode to set.
       * @return This builder for chaining.
       */
      public Builder setAppCode(int value) {
        copyOnWrite();
        instance.setAppCode(value);
        return this;
      }
      /**
       * <code>uint32 appCode = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppCode() {
        copyOnWrite();
        instance.clearAppCode();
        return this;
      }

      /**
       * <code>string configId = 2;</code>
       */
      @Override
      public String getConfigId() {
        return instance.getConfigId();
      }
      /**
       * <code>string configId = 2;</code>
       */
      @Override
      public ByteString getConfigIdBytes() {
        return instance.getConfigIdBytes();
      }
      /**
       * <code>string configId = 2;</code>
       * @param value The configId to set.
       * @return This builder for chaining.
       */
      public Builder setConfigId(
          String value) {
        copyOnWrite();
        instance.setConfigId(value);
        return this;
      }
      /**
       * <code>string configId = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearConfigId() {
        copyOnWrite();
        instance.clearConfigId();
        return this;
      }
      /**
       * <code>string configId = 2;</code>
       * @param value The bytes for configId to set.
       * @return This builder for chaining.
       */
      public Builder setConfigIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setConfigIdBytes(value);
        return this;
      }

      /**
       * <code>uint32 version = 3;</code>
       */
      @Override
      public int getVersion() {
        return instance.getVersion();
      }
      /**
       * <code>uint32 version = 3;</code>
       * @param value The version to set.
       * @return This builder for chaining.
       */
      public Builder setVersion(int value) {
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }
      /**
       * <code>uint32 version = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearVersion() {
        copyOnWrite();
        instance.clearVersion();
        return this;
      }

      /**
       * <code>string sign = 4;</code>
       */
      @Override
      public String getSign() {
        return instance.getSign();
      }
      /**
       * <code>string sign = 4;</code>
       */
      @Override
      public ByteString getSignBytes() {
        return instance.getSignBytes();
      }
      /**
       * <code>string sign = 4;</code>
       * @param value The sign to set.
       * @return This builder for chaining.
       */
      public Builder setSign(
          String value) {
        copyOnWrite();
        instance.setSign(value);
        return this;
      }
      /**
       * <code>string sign = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearSign() {
        copyOnWrite();
        instance.clearSign();
        return this;
      }
      /**
       * <code>string sign = 4;</code>
       * @param value The bytes for sign to set.
       * @return This builder for chaining.
       */
      public Builder setSignBytes(
          ByteString value) {
        copyOnWrite();
        instance.setSignBytes(value);
        return this;
      }

      /**
       * <code>uint32 type = 5;</code>
       */
      @Override
      public int getType() {
        return instance.getType();
      }
      /**
       * <code>uint32 type = 5;</code>
       * @param value The type to set.
       * @return This builder for chaining.
       */
      public Builder setType(int value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * <code>uint32 type = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      /**
       * <code>XmlNode root = 6;</code>
       */
      @Override
      public boolean hasRoot() {
        return instance.hasRoot();
      }
      /**
       * <code>XmlNode root = 6;</code>
       */
      @Override
      public XmlNode getRoot() {
        return instance.getRoot();
      }
      /**
       * <code>XmlNode root = 6;</code>
       */
      public Builder setRoot(XmlNode value) {
        copyOnWrite();
        instance.setRoot(value);
        return this;
        }
      /**
       * <code>XmlNode root = 6;</code>
       */
      public Builder setRoot(
          XmlNode.Builder builderForValue) {
        copyOnWrite();
        instance.setRoot(builderForValue.build());
        return this;
      }
      /**
       * <code>XmlNode root = 6;</code>
       */
      public Builder mergeRoot(XmlNode value) {
        copyOnWrite();
        instance.mergeRoot(value);
        return this;
      }
      /**
       * <code>XmlNode root = 6;</code>
       */
      public Builder clearRoot() {  copyOnWrite();
        instance.clearRoot();
        return this;
      }

    }
    @Override
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ConfigData();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "appCode_",
            "configId_",
            "version_",
            "sign_",
            "type_",
            "root_",
          };
          String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u000b\u0002"
              + "\u0208\u0003\u000b\u0004\u0208\u0005\u000b\u0006\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ConfigData> parser = PARSER;
          if (parser == null) { // double-check idiom
            synchronized (ConfigData.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
        default:
          break;
      }
      throw new UnsupportedOperationException();
    }
    private static final ConfigData DEFAULT_INSTANCE;
    private static volatile Parser<ConfigData> PARSER;
    
    static {
      DEFAULT_INSTANCE = new ConfigData();
      GeneratedMessageLite.registerDefaultInstance(
          ConfigData.class, DEFAULT_INSTANCE);
    }
    public static ConfigData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<ConfigData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ConfigDataOrBuilder extends MessageLiteOrBuilder {

    /**
     * <code>uint32 appCode = 1;</code>
     */
    int getAppCode();

    /**
     * <code>string configId = 2;</code>
     */
    String getConfigId();
    /**
     * <code>string configId = 2;</code>
     */
    ByteString
        getConfigIdBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>uint32 version = 3;</code>
     */
    int getVersion();

    /**
     * <code>string sign = 4;</code>
     */
    String getSign();
    /**
     * <code>string sign = 4;</code>
     */
    ByteString
        getSignBytes();

    /**
     * <code>uint32 type = 5;</code>
     */
    int getType();

    /**
     * <code>XmlNode root = 6;</code>
     */
    boolean hasRoot();
    /**
     * <code>XmlNode root = 6;</code>
     */
    XmlNode getRoot();

    @Override
    boolean isInitialized();
  }
  public static final class XmlNode extends
      GeneratedMessageLite<XmlNode, XmlNode.Builder> implements
      XmlNodeOrBuilder {
    private XmlNode() {
      name_ = "";
      attrs_ = emptyProtobufList();
      children_ = emptyProtobufList();
      text_ = "";
    }
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;
    /**
     * <code>string name = 1;</code>
     */

    @Override
    public String getName() {
      return name_;
    }
    /**
     * <code>string name = 1;</code>
     */

    @Override
    public ByteString getNameBytes() {
      return ByteString.copyFromUtf8(name_);
    }
    /**
     * <code>string name = 1;</code>
     */
    private void setName(
        String value) {
      value.getClass();
      name_ = value;
    }
    /**
     * <code>string name = 1;</code>
     */
    private void clearName() {

      name_ = getDefaultInstance().getName();
    }
    /**
     * <code>string name = 1;</code>
     */
    private void setNameBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();

    }

    public static final int ATTRS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<XmlAttr> attrs_;
    /**
     * <code>repeated XmlAttr attrs = 2;</code>
     */
    @Override
    public List<XmlAttr> getAttrsList() {
      return attrs_;
    }
    /**
     * <code>repeated XmlAttr attrs = 2;</code>
     */
    public List<? extends XmlAttrOrBuilder>
        getAttrsOrBuilderList() {
      return attrs_;
    }
    /**
     * <code>repeated XmlAttr attrs = 2;</code>
     */
    @Override
    public int getAttrsCount() {
      return attrs_.size();
    }
    /**
     * <code>repeated XmlAttr attrs = 2;</code>
     */
    @Override
    public XmlAttr getAttrs(int index) {
      return attrs_.get(index);
    }
    /**
     * <code>repeated XmlAttr attrs = 2;</code>
     */
    public XmlAttrOrBuilder getAttrsOrBuilder(
        int index) {
      return attrs_.get(index);
    }
    private void ensureAttrsIsMutable() {
      Internal.ProtobufList<XmlAttr> tmp = attrs_;
      if (!tmp.isModifiable()) {
        attrs_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated XmlAttr attrs = 2;</code>
     */
    private void setAttrs(
        int index, XmlAttr value) {
      value.getClass();
  ensureAttrsIsMutable();
      attrs_.set(index, value);
    }
    /**
     * <code>repeated XmlAttr attrs = 2;</code>
     */
    private void addAttrs(XmlAttr value) {
      value.getClass();
  ensureAttrsIsMutable();
      attrs_.add(value);
    }
    /**
     * <code>repeated XmlAttr attrs = 2;</code>
     */
    private void addAttrs(
        int index, XmlAttr value) {
      value.getClass();
  ensureAttrsIsMutable();
      attrs_.add(index, value);
    }
    /**
     * <code>repeated XmlAttr attrs = 2;</code>
     */
    private void addAllAttrs(
        Iterable<? extends XmlAttr> values) {
      ensureAttrsIsMutable();
      AbstractMessageLite.addAll(values, attrs_);
    }
    /**
     * <code>repeated XmlAttr attrs = 2;</code>
     */
    private void clearAttrs() {  attrs_ = emptyProtobufList();
    }
    /**
     * <code>repeated XmlAttr attrs = 2;</code>
     */
    private void removeAttrs(int index) {
      ensureAttrsIsMutable();
      attrs_.remove(index);
    }

    public static final int CHILDREN_FIELD_NUMBER = 3;
    private Internal.ProtobufList<XmlNode> children_;
    /**
     * <code>repeated XmlNode children = 3;</code>
     */
    @Override
    public List<XmlNode> getChildrenList() {
      return children_;
    }
    /**
     * <code>repeated XmlNode children = 3;</code>
     */
    public List<? extends XmlNodeOrBuilder>
        getChildrenOrBuilderList() {
      return children_;
    }
    /**
     * <code>repeated XmlNode children = 3;</code>
     */
    @Override
    public int getChildrenCount() {
      return children_.size();
    }
    /**
     * <code>repeated XmlNode children = 3;</code>
     */
    @Override
    public XmlNode getChildren(int index) {
      return children_.get(index);
    }
    /**
     * <code>repeated XmlNode children = 3;</code>
     */
    public XmlNodeOrBuilder getChildrenOrBuilder(
        int index) {
      return children_.get(index);
    }
    private void ensureChildrenIsMutable() {
      Internal.ProtobufList<XmlNode> tmp = children_;
      if (!tmp.isModifiable()) {
        children_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated XmlNode children = 3;</code>
     */
    private void setChildren(
        int index, XmlNode value) {
      value.getClass();
  ensureChildrenIsMutable();
      children_.set(index, value);
    }
    /**
     * <code>repeated XmlNode children = 3;</code>
     */
    private void addChildren(XmlNode value) {
      value.getClass();
  ensureChildrenIsMutable();
      children_.add(value);
    }
    /**
     * <code>repeated XmlNode children = 3;</code>
     */
    private void addChildren(
        int index, XmlNode value) {
      value.getClass();
  ensureChildrenIsMutable();
      children_.add(index, value);
    }
    /**
     * <code>repeated XmlNode children = 3;</code>
     */
    private void addAllChildren(
        Iterable<? extends XmlNode> values) {
      ensureChildrenIsMutable();
      AbstractMessageLite.addAll(values, children_);
    }
    /**
     * <code>repeated XmlNode children = 3;</code>
     */
    private void clearChildren() {  children_ = emptyProtobufList();
    }
    /**
     * <code>repeated XmlNode children = 3;</code>
     */
    private void removeChildren(int index) {
      ensureChildrenIsMutable();
      children_.remove(index);
    }

    public static final int TEXT_FIELD_NUMBER = 4;
    private String text_;
    /**
     * <code>string text = 4;</code>
     */

    @Override
    public String getText() {
      return text_;
    }
    /**
     * <code>string text = 4;</code>
     */

    @Override
    public ByteString getTextBytes() {
      return ByteString.copyFromUtf8(text_);
    }
    /**
     * <code>string text = 4;</code>
     */
    private void setText(
        String value) {
      value.getClass();
      text_ = value;
    }
    /**
     * <code>string text = 4;</code>
     */
    private void clearText() {

      text_ = getDefaultInstance().getText();
    }
    /**
     * <code>string text = 4;</code>
     */
    private void setTextBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      text_ = value.toStringUtf8();

    }

    public static XmlNode parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static XmlNode parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static XmlNode parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static XmlNode parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static XmlNode parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static XmlNode parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static XmlNode parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static XmlNode parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static XmlNode parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static XmlNode parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static XmlNode parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static XmlNode parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(XmlNode prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          XmlNode, Builder> implements
        XmlNodeOrBuilder {
      // Construct using com.tencent.wxfun.data.protobuf.Config.XmlNode.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string name = 1;</code>
       */
      @Override
      public String getName() {
        return instance.getName();
      }
      /**
       * <code>string name = 1;</code>
       */
      @Override
      public ByteString getNameBytes() {
        return instance.getNameBytes();
      }
      /**
       * <code>string name = 1;</code>
       * @param value The name to set.
       * @return This builder for chaining.
       */
      public Builder setName(
          String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      /**
       * <code>string name = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      /**
       * <code>string name = 1;</code>
       * @param value The bytes for name to set.
       * @return This builder for chaining.
       */
      public Builder setNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      /**
       * <code>repeated XmlAttr attrs = 2;</code>
       */
      @Override
      public List<XmlAttr> getAttrsList() {
        return Collections.unmodifiableList(
            instance.getAttrsList());
      }
      /**
       * <code>repeated XmlAttr attrs = 2;</code>
       */
      @Override
      public int getAttrsCount() {
        return instance.getAttrsCount();
      }/**
       * <code>repeated XmlAttr attrs = 2;</code>
       */
      @Override
      public XmlAttr getAttrs(int index) {
        return instance.getAttrs(index);
      }
      /**
       * <code>repeated XmlAttr attrs = 2;</code>
       */
      public Builder setAttrs(
          int index, XmlAttr value) {
        copyOnWrite();
        instance.setAttrs(index, value);
        return this;
      }
      /**
       * <code>repeated XmlAttr attrs = 2;</code>
       */
      public Builder setAttrs(
          int index, XmlAttr.Builder builderForValue) {
        copyOnWrite();
        instance.setAttrs(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated XmlAttr attrs = 2;</code>
       */
      public Builder addAttrs(XmlAttr value) {
        copyOnWrite();
        instance.addAttrs(value);
        return this;
      }
      /**
       * <code>repeated XmlAttr attrs = 2;</code>
       */
      public Builder addAttrs(
          int index, XmlAttr value) {
        copyOnWrite();
        instance.addAttrs(index, value);
        return this;
      }
      /**
       * <code>repeated XmlAttr attrs = 2;</code>
       */
      public Builder addAttrs(
          XmlAttr.Builder builderForValue) {
        copyOnWrite();
        instance.addAttrs(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated XmlAttr attrs = 2;</code>
       */
      public Builder addAttrs(
          int index, XmlAttr.Builder builderForValue) {
        copyOnWrite();
        instance.addAttrs(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated XmlAttr attrs = 2;</code>
       */
      public Builder addAllAttrs(
          Iterable<? extends XmlAttr> values) {
        copyOnWrite();
        instance.addAllAttrs(values);
        return this;
      }
      /**
       * <code>repeated XmlAttr attrs = 2;</code>
       */
      public Builder clearAttrs() {  copyOnWrite();
        instance.clearAttrs();
        return this;
      }
      /**
       * <code>repeated XmlAttr attrs = 2;</code>
       */
      public Builder removeAttrs(int index) {  copyOnWrite();
        instance.removeAttrs(index);
        return this;
      }

      /**
       * <code>repeated XmlNode children = 3;</code>
       */
      @Override
      public List<XmlNode> getChildrenList() {
        return Collections.unmodifiableList(
            instance.getChildrenList());
      }
      /**
       * <code>repeated XmlNode children = 3;</code>
       */
      @Override
      public int getChildrenCount() {
        return instance.getChildrenCount();
      }/**
       * <code>repeated XmlNode children = 3;</code>
       */
      @Override
      public XmlNode getChildren(int index) {
        return instance.getChildren(index);
      }
      /**
       * <code>repeated XmlNode children = 3;</code>
       */
      public Builder setChildren(
          int index, XmlNode value) {
        copyOnWrite();
        instance.setChildren(index, value);
        return this;
      }
      /**
       * <code>repeated XmlNode children = 3;</code>
       */
      public Builder setChildren(
          int index, Builder builderForValue) {
        copyOnWrite();
        instance.setChildren(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated XmlNode children = 3;</code>
       */
      public Builder addChildren(XmlNode value) {
        copyOnWrite();
        instance.addChildren(value);
        return this;
      }
      /**
       * <code>repeated XmlNode children = 3;</code>
       */
      public Builder addChildren(
          int index, XmlNode value) {
        copyOnWrite();
        instance.addChildren(index, value);
        return this;
      }
      /**
       * <code>repeated XmlNode children = 3;</code>
       */
      public Builder addChildren(
          Builder builderForValue) {
        copyOnWrite();
        instance.addChildren(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated XmlNode children = 3;</code>
       */
      public Builder addChildren(
          int index, Builder builderForValue) {
        copyOnWrite();
        instance.addChildren(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated XmlNode children = 3;</code>
       */
      public Builder addAllChildren(
          Iterable<? extends XmlNode> values) {
        copyOnWrite();
        instance.addAllChildren(values);
        return this;
      }
      /**
       * <code>repeated XmlNode children = 3;</code>
       */
      public Builder clearChildren() {  copyOnWrite();
        instance.clearChildren();
        return this;
      }
      /**
       * <code>repeated XmlNode children = 3;</code>
       */
      public Builder removeChildren(int index) {  copyOnWrite();
        instance.removeChildren(index);
        return this;
      }

      /**
       * <code>string text = 4;</code>
       */
      @Override
      public String getText() {
        return instance.getText();
      }
      /**
       * <code>string text = 4;</code>
       */
      @Override
      public ByteString getTextBytes() {
        return instance.getTextBytes();
      }
      /**
       * <code>string text = 4;</code>
       * @param value The text to set.
       * @return This builder for chaining.
       */
      public Builder setText(
          String value) {
        copyOnWrite();
        instance.setText(value);
        return this;
      }
      /**
       * <code>string text = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearText() {
        copyOnWrite();
        instance.clearText();
        return this;
      }
      /**
       * <code>string text = 4;</code>
       * @param value The bytes for text to set.
       * @return This builder for chaining.
       */
      public Builder setTextBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTextBytes(value);
        return this;
      }

    }
    @Override
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new XmlNode();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "name_",
            "attrs_",
            XmlAttr.class,
            "children_",
            XmlNode.class,
            "text_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0002\u0000\u0001\u0208\u0002"
              + "\u001b\u0003\u001b\u0004\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<XmlNode> parser = PARSER;
          if (parser == null) { // double-check idiom
            synchronized (XmlNode.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
        default:
          break;
      }
      throw new UnsupportedOperationException();
    }
    private static final XmlNode DEFAULT_INSTANCE;
    private static volatile Parser<XmlNode> PARSER;
    
    static {
      DEFAULT_INSTANCE = new XmlNode();
      GeneratedMessageLite.registerDefaultInstance(
          XmlNode.class, DEFAULT_INSTANCE);
    }
    public static XmlNode getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<XmlNode> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface XmlNodeOrBuilder extends MessageLiteOrBuilder {

    /**
     * <code>string name = 1;</code>
     */
    String getName();
    /**
     * <code>string name = 1;</code>
     */
    ByteString
        getNameBytes();

    /**
     * <code>repeated XmlAttr attrs = 2;</code>
     */
    List<XmlAttr> getAttrsList();
    /**
     * <code>repeated XmlAttr attrs = 2;</code>
     */
    XmlAttr getAttrs(int index);
    /**
     * <code>repeated XmlAttr attrs = 2;</code>
     */
    int getAttrsCount();

    /**
     * <code>repeated XmlNode children = 3;</code>
     */
    List<XmlNode> getChildrenList();
    /**
     * <code>repeated XmlNode children = 3;</code>
     */
    XmlNode getChildren(int index);
    /**
     * <code>repeated XmlNode children = 3;</code>
     */
    int getChildrenCount();

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>string text = 4;</code>
     */
    String getText();
    /**
     * <code>string text = 4;</code>
     */
    ByteString
        getTextBytes();

    @Override
    boolean isInitialized();
  }
  public static final class XmlAttr extends
      GeneratedMessageLite<XmlAttr, XmlAttr.Builder> implements
      XmlAttrOrBuilder {
    private XmlAttr() {
      prefix_ = "";
      value_ = "";
    }
    public static final int PREFIX_FIELD_NUMBER = 1;
    private String prefix_;
    /**
     * <code>string prefix = 1;</code>
     */

    @Override
    public String getPrefix() {
      return prefix_;
    }
    /**
     * <code>string prefix = 1;</code>
     */

    @Override
    public ByteString getPrefixBytes() {
      return ByteString.copyFromUtf8(prefix_);
    }
    /**
     * <code>string prefix = 1;</code>
     */
    private void setPrefix(
        String value) {
      value.getClass();
      prefix_ = value;
    }
    /**
     * <code>string prefix = 1;</code>
     */
    private void clearPrefix() {

      prefix_ = getDefaultInstance().getPrefix();
    }
    /**
     * <code>string prefix = 1;</code>
     */
    private void setPrefixBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      prefix_ = value.toStringUtf8();

    }

    public static final int NAME_FIELD_NUMBER = 2;
    private int name_;
    /**
     * <code>uint32 name = 2;</code>
     */

    @Override
    public int getName() {
      return name_;
    }
    /**
     * <code>uint32 name = 2;</code>
     */
    private void setName(int value) {
      name_ = value;
    }
    /**
     * <code>uint32 name = 2;</code>
     */
    private void clearName() {
      name_ = 0;
    }

    public static final int VALUE_FIELD_NUMBER = 3;
    private String value_;
    /**
     * <code>string value = 3;</code>
     */

    @Override
    public String getValue() {
      return value_;
    }
    /**
     * <code>string value = 3;</code>
     */

    @Override
    public ByteString getValueBytes() {
      return ByteString.copyFromUtf8(value_);
    }
    /**
     * <code>string value = 3;</code>
     */
    private void setValue(
        String value) {
      value.getClass();
      value_ = value;
    }
    /**
     * <code>string value = 3;</code>
     */
    private void clearValue() {

      value_ = getDefaultInstance().getValue();
    }
    /**
     * <code>string value = 3;</code>
     */
    private void setValueBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      value_ = value.toStringUtf8();

    }

    public static final int TYPEDVALUE_FIELD_NUMBER = 4;
    private TypedValue typedValue_;
    /**
     * <code>TypedValue typedValue = 4;</code>
     */
    @Override
    public boolean hasTypedValue() {
      return typedValue_ != null;
    }
    /**
     * <code>TypedValue typedValue = 4;</code>
     */
    @Override
    public TypedValue getTypedValue() {
      return typedValue_ == null ? TypedValue.getDefaultInstance() : typedValue_;
    }
    /**
     * <code>TypedValue typedValue = 4;</code>
     */
    private void setTypedValue(TypedValue value) {
      value.getClass();
  typedValue_ = value;
      
      }
    /**
     * <code>TypedValue typedValue = 4;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeTypedValue(TypedValue value) {
      value.getClass();
  if (typedValue_ != null &&
        typedValue_ != TypedValue.getDefaultInstance()) {
      typedValue_ =TypedValue.newBuilder(typedValue_).mergeFrom(value).buildPartial();
    } else {
      typedValue_ = value;
    }
      
    }
    /**
     * <code>TypedValue typedValue = 4;</code>
     */
    private void clearTypedValue() {  typedValue_ = null;
      
    }

    public static XmlAttr parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static XmlAttr parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static XmlAttr parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static XmlAttr parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static XmlAttr parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static XmlAttr parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static XmlAttr parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static XmlAttr parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static XmlAttr parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static XmlAttr parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static XmlAttr parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static XmlAttr parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(XmlAttr prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          XmlAttr, Builder> implements
        XmlAttrOrBuilder {
      // Construct using com.tencent.wxfun.data.protobuf.Config.XmlAttr.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string prefix = 1;</code>
       */
      @Override
      public String getPrefix() {
        return instance.getPrefix();
      }
      /**
       * <code>string prefix = 1;</code>
       */
      @Override
      public ByteString getPrefixBytes() {
        return instance.getPrefixBytes();
      }
      /**
       * <code>string prefix = 1;</code>
       * @param value The prefix to set.
       * @return This builder for chaining.
       */
      public Builder setPrefix(
          String value) {
        copyOnWrite();
        instance.setPrefix(value);
        return this;
      }
      /**
       * <code>string prefix = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearPrefix() {
        copyOnWrite();
        instance.clearPrefix();
        return this;
      }
      /**
       * <code>string prefix = 1;</code>
       * @param value The bytes for prefix to set.
       * @return This builder for chaining.
       */
      public Builder setPrefixBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPrefixBytes(value);
        return this;
      }

      /**
       * <code>uint32 name = 2;</code>
       */
      @Override
      public int getName() {
        return instance.getName();
      }
      /**
       * <code>uint32 name = 2;</code>
       * @param value The name to set.
       * @return This builder for chaining.
       */
      public Builder setName(int value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      /**
       * <code>uint32 name = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }

      /**
       * <code>string value = 3;</code>
       */
      @Override
      public String getValue() {
        return instance.getValue();
      }
      /**
       * <code>string value = 3;</code>
       */
      @Override
      public ByteString getValueBytes() {
        return instance.getValueBytes();
      }
      /**
       * <code>string value = 3;</code>
       * @param value The value to set.
       * @return This builder for chaining.
       */
      public Builder setValue(
          String value) {
        copyOnWrite();
        instance.setValue(value);
        return this;
      }
      /**
       * <code>string value = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearValue() {
        copyOnWrite();
        instance.clearValue();
        return this;
      }
      /**
       * <code>string value = 3;</code>
       * @param value The bytes for value to set.
       * @return This builder for chaining.
       */
      public Builder setValueBytes(
          ByteString value) {
        copyOnWrite();
        instance.setValueBytes(value);
        return this;
      }

      /**
       * <code>TypedValue typedValue = 4;</code>
       */
      @Override
      public boolean hasTypedValue() {
        return instance.hasTypedValue();
      }
      /**
       * <code>TypedValue typedValue = 4;</code>
       */
      @Override
      public TypedValue getTypedValue() {
        return instance.getTypedValue();
      }
      /**
       * <code>TypedValue typedValue = 4;</code>
       */
      public Builder setTypedValue(TypedValue value) {
        copyOnWrite();
        instance.setTypedValue(value);
        return this;
        }
      /**
       * <code>TypedValue typedValue = 4;</code>
       */
      public Builder setTypedValue(
          TypedValue.Builder builderForValue) {
        copyOnWrite();
        instance.setTypedValue(builderForValue.build());
        return this;
      }
      /**
       * <code>TypedValue typedValue = 4;</code>
       */
      public Builder mergeTypedValue(TypedValue value) {
        copyOnWrite();
        instance.mergeTypedValue(value);
        return this;
      }
      /**
       * <code>TypedValue typedValue = 4;</code>
       */
      public Builder clearTypedValue() {  copyOnWrite();
        instance.clearTypedValue();
        return this;
      }

    }
    @Override
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new XmlAttr();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "prefix_",
            "name_",
            "value_",
            "typedValue_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002"
              + "\u000b\u0003\u0208\u0004\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<XmlAttr> parser = PARSER;
          if (parser == null) { // double-check idiom
            synchronized (XmlAttr.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
        default:
          break;
      }
      throw new UnsupportedOperationException();
    }
    private static final XmlAttr DEFAULT_INSTANCE;
    private static volatile Parser<XmlAttr> PARSER;
    
    static {
      DEFAULT_INSTANCE = new XmlAttr();
      GeneratedMessageLite.registerDefaultInstance(
          XmlAttr.class, DEFAULT_INSTANCE);
    }
    public static XmlAttr getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<XmlAttr> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface XmlAttrOrBuilder extends MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>string prefix = 1;</code>
     */
    String getPrefix();
    /**
     * <code>string prefix = 1;</code>
     */
    ByteString
        getPrefixBytes();

    /**
     * <code>uint32 name = 2;</code>
     */
    int getName();

    /**
     * <code>string value = 3;</code>
     */
    String getValue();
    /**
     * <code>string value = 3;</code>
     */
    ByteString
        getValueBytes();

    /**
     * <code>TypedValue typedValue = 4;</code>
     */
    boolean hasTypedValue();
    /**
     * <code>TypedValue typedValue = 4;</code>
     */
    TypedValue getTypedValue();

    @Override
    boolean isInitialized();
  }
  public static final class TypedValue extends
      GeneratedMessageLite<TypedValue, TypedValue.Builder> implements
      TypedValueOrBuilder {
    private TypedValue() {}
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    /**
     * <code>uint32 type = 1;</code>
     */

    @Override
    public int getType() {
      return type_;
    }
    /**
     * <code>uint32 type = 1;</code>
     */
    private void setType(int value) {
      type_ = value;
    }
    /**
     * <code>uint32 type = 1;</code>
     */
    private void clearType() {
      type_ = 0;
    }

    public static final int VALUE_FIELD_NUMBER = 2;
    private int value_;
    /**
     * <code>uint32 value = 2;</code>
     */

    @Override
    public int getValue() {
      return value_;
    }
    /**
     * <code>uint32 value = 2;</code>
     */
    private void setValue(int value) {
      value_ = value;
    }
    /**
     * <code>uint32 value = 2;</code>
     */
    private void clearValue() {
      value_ = 0;
    }

    public static TypedValue parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TypedValue parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TypedValue parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TypedValue parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TypedValue parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TypedValue parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TypedValue parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TypedValue parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TypedValue parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TypedValue parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TypedValue parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TypedValue parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(TypedValue prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          TypedValue, Builder> implements
        TypedValueOrBuilder {
      // Construct using com.tencent.wxfun.data.protobuf.Config.TypedValue.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>uint32 type = 1;</code>
       */
      @Override
      public int getType() {
        return instance.getType();
      }
      /**
       * <code>uint32 type = 1;</code>
       * @param value The type to set.
       * @return This builder for chaining.
       */
      public Builder setType(int value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * <code>uint32 type = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      /**
       * <code>uint32 value = 2;</code>
       */
      @Override
      public int getValue() {
        return instance.getValue();
      }
      /**
       * <code>uint32 value = 2;</code>
       * @param value The value to set.
       * @return This builder for chaining.
       */
      public Builder setValue(int value) {
        copyOnWrite();
        instance.setValue(value);
        return this;
      }
      /**
       * <code>uint32 value = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearValue() {
        copyOnWrite();
        instance.clearValue();
        return this;
      }

    }
    @Override
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TypedValue();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "type_",
            "value_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002"
              + "\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<TypedValue> parser = PARSER;
          if (parser == null) { // double-check idiom
            synchronized (TypedValue.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
        default:
          break;
      }
      throw new UnsupportedOperationException();
    }
    private static final TypedValue DEFAULT_INSTANCE;
    private static volatile Parser<TypedValue> PARSER;
    
    static {
      DEFAULT_INSTANCE = new TypedValue();
      GeneratedMessageLite.registerDefaultInstance(
          TypedValue.class, DEFAULT_INSTANCE);
    }
    public static TypedValue getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<TypedValue> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface TypedValueOrBuilder extends MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>uint32 type = 1;</code>
     */
    int getType();

    /**
     * <code>uint32 value = 2;</code>
     */
    int getValue();

    @Override
    boolean isInitialized();
  }
}
