package com.tencent.wxfun.data.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;

public final class Resource {
  private Resource() {}

  public static void registerAllExtensions(ExtensionRegistry registry) {
  }

  public  static final class ResourceEntry extends
      GeneratedMessageLite<ResourceEntry, ResourceEntry.Builder> implements
      ResourceEntryOrBuilder {
    private ResourceEntry() {
      resourceId_ = "";
      sign_ = "";
    }
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    /**
     * <code>uint32 type = 1;</code>
     * @return The type.
     */
    @Override
    public int getType() {
      return type_;
    }
    /**
     * <code>uint32 type = 1;</code>
     * @param value The type to set.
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

    public static final int RESOURCEID_FIELD_NUMBER = 2;
    private String resourceId_;
    /**
     * <code>string resourceId = 2;</code>
     * @return The resourceId.
     */
    @Override
    public String getResourceId() {
      return resourceId_;
    }
    /**
     * <code>string resourceId = 2;</code>
     * @return The bytes for resourceId.
     */
    @Override
    public ByteString
        getResourceIdBytes() {
      return ByteString.copyFromUtf8(resourceId_);
    }
    /**
     * <code>string resourceId = 2;</code>
     * @param value The resourceId to set.
     */
    private void setResourceId(
        String value) {
      Class<?> valueClass = value.getClass();
  
      resourceId_ = value;
    }
    /**
     * <code>string resourceId = 2;</code>
     */
    private void clearResourceId() {
      
      resourceId_ = getDefaultInstance().getResourceId();
    }
    /**
     * <code>string resourceId = 2;</code>
     * @param value The bytes for resourceId to set.
     */
    private void setResourceIdBytes(
        ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      resourceId_ = value
          .toStringUtf8();
    }

    public static final int VERSION_FIELD_NUMBER = 3;
    private int version_;
    /**
     * <code>uint32 version = 3;</code>
     * @return The version.
     */
    @Override
    public int getVersion() {
      return version_;
    }
    /**
     * <code>uint32 version = 3;</code>
     * @param value The version to set.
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
     * @return The sign.
     */
    @Override
    public String getSign() {
      return sign_;
    }
    /**
     * <code>string sign = 4;</code>
     * @return The bytes for sign.
     */
    @Override
    public ByteString
        getSignBytes() {
      return ByteString.copyFromUtf8(sign_);
    }
    /**
     * <code>string sign = 4;</code>
     * @param value The sign to set.
     */
    private void setSign(
        String value) {
      Class<?> valueClass = value.getClass();
  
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
     * @param value The bytes for sign to set.
     */
    private void setSignBytes(
        ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      sign_ = value
          .toStringUtf8();
    }

    public static ResourceEntry parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ResourceEntry parseFrom(
        ByteBuffer data,
        ExtensionRegistry extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ResourceEntry parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ResourceEntry parseFrom(
        ByteString data, ExtensionRegistry extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ResourceEntry parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ResourceEntry parseFrom(
        byte[] data,
        ExtensionRegistry extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ResourceEntry parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ResourceEntry parseFrom(
        InputStream input,
        ExtensionRegistry extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ResourceEntry parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ResourceEntry parseDelimitedFrom(
        InputStream input,
        ExtensionRegistry extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ResourceEntry parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ResourceEntry parseFrom(
        CodedInputStream input,
        ExtensionRegistry extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ResourceEntry prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ResourceEntry, Builder> implements
        ResourceEntryOrBuilder {
      // Construct using newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>uint32 type = 1;</code>
       * @return The type.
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
       * <code>string resourceId = 2;</code>
       * @return The resourceId.
       */
      @Override
      public String getResourceId() {
        return instance.getResourceId();
      }
      /**
       * <code>string resourceId = 2;</code>
       * @return The bytes for resourceId.
       */
      @Override
      public ByteString
          getResourceIdBytes() {
        return instance.getResourceIdBytes();
      }
      /**
       * <code>string resourceId = 2;</code>
       * @param value The resourceId to set.
       * @return This builder for chaining.
       */
      public Builder setResourceId(
          String value) {
        copyOnWrite();
        instance.setResourceId(value);
        return this;
      }
      /**
       * <code>string resourceId = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearResourceId() {
        copyOnWrite();
        instance.clearResourceId();
        return this;
      }
      /**
       * <code>string resourceId = 2;</code>
       * @param value The bytes for resourceId to set.
       * @return This builder for chaining.
       */
      public Builder setResourceIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setResourceIdBytes(value);
        return this;
      }

      /**
       * <code>uint32 version = 3;</code>
       * @return The version.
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
       * @return The sign.
       */
      @Override
      public String getSign() {
        return instance.getSign();
      }
      /**
       * <code>string sign = 4;</code>
       * @return The bytes for sign.
       */
      @Override
      public ByteString
          getSignBytes() {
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
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ResourceEntry();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "type_",
              "resourceId_",
              "version_",
              "sign_",
            };
            String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u000b\u0002" +
                "\u0208\u0003\u000b\u0004\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ResourceEntry> parser = PARSER;
          if (parser == null) {
            synchronized (ResourceEntry.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<ResourceEntry>(
                        DEFAULT_INSTANCE);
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
      }
      throw new UnsupportedOperationException();
    }


    private static final ResourceEntry DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ResourceEntry();
      GeneratedMessageLite.registerDefaultInstance(
        ResourceEntry.class, DEFAULT_INSTANCE);
    }

    public static ResourceEntry getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ResourceEntry>
        PARSER;

    public static Parser<ResourceEntry> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ResourceEntryOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>uint32 type = 1;</code>
     * @return The type.
     */
    int getType();

    /**
     * <code>string resourceId = 2;</code>
     * @return The resourceId.
     */
    String getResourceId();
    /**
     * <code>string resourceId = 2;</code>
     * @return The bytes for resourceId.
     */
    ByteString
        getResourceIdBytes();

    /**
     * <code>uint32 version = 3;</code>
     * @return The version.
     */
    int getVersion();

    /**
     * <code>string sign = 4;</code>
     * @return The sign.
     */
    String getSign();
    /**
     * <code>string sign = 4;</code>
     * @return The bytes for sign.
     */
    ByteString
        getSignBytes();

    @Override
    boolean isInitialized();
  }

  public  static final class StringPool extends
      GeneratedMessageLite<StringPool, StringPool.Builder> implements
      StringPoolOrBuilder {
    private StringPool() {
      text_ = emptyProtobufList();
      resID_ = emptyIntList();
    }
    public static final int TEXT_FIELD_NUMBER = 1;
    private Internal.ProtobufList<String> text_;
    /**
     * <code>repeated string text = 1;</code>
     * @return A list containing the text.
     */
    @Override
    public List<String>
        getTextList() {
      return text_;
    }
    /**
     * <code>repeated string text = 1;</code>
     * @return The count of text.
     */
    @Override
    public int getTextCount() {
      return text_.size();
    }
    /**
     * <code>repeated string text = 1;</code>
     * @param index The index of the element to return.
     * @return The text at the given index.
     */
    @Override
    public String getText(int index) {
      return text_.get(index);
    }
    /**
     * <code>repeated string text = 1;</code>
     * @param index The index of the value to return.
     * @return The bytes of the text at the given index.
     */
    @Override
    public ByteString
        getTextBytes(int index) {
      return ByteString.copyFromUtf8(
          text_.get(index));
    }
    private void ensureTextIsMutable() {
      if (!text_.isModifiable()) {
        text_ =
            GeneratedMessageLite.mutableCopy(text_);
         }
    }
    /**
     * <code>repeated string text = 1;</code>
     * @param index The index to set the value at.
     * @param value The text to set.
     */
    private void setText(
        int index, String value) {
      Class<?> valueClass = value.getClass();
    ensureTextIsMutable();
      text_.set(index, value);
    }
    /**
     * <code>repeated string text = 1;</code>
     * @param value The text to add.
     */
    private void addText(
        String value) {
      Class<?> valueClass = value.getClass();
    ensureTextIsMutable();
      text_.add(value);
    }
    /**
     * <code>repeated string text = 1;</code>
     * @param values The text to add.
     */
    private void addAllText(
        Iterable<String> values) {
      ensureTextIsMutable();
      AbstractMessageLite.addAll(
          values, text_);
    }
    /**
     * <code>repeated string text = 1;</code>
     */
    private void clearText() {
      text_ = emptyProtobufList();
    }
    /**
     * <code>repeated string text = 1;</code>
     * @param value The bytes of the text to add.
     */
    private void addTextBytes(
        ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      ensureTextIsMutable();
      text_.add(value
          .toStringUtf8());
    }

    public static final int RESID_FIELD_NUMBER = 2;
    private int resIDMemoizedSerializedSize =
        -1;
    private Internal.IntList resID_;
    /**
     * <code>repeated uint32 resID = 2;</code>
     * @return A list containing the resID.
     */
    @Override
    public List<Integer> getResIDList() {
      return resID_;
    }
    /**
     * <code>repeated uint32 resID = 2;</code>
     * @return The count of resID.
     */
    @Override
    public int getResIDCount() {
      return resID_.size();
    }
    /**
     * <code>repeated uint32 resID = 2;</code>
     * @param index The index of the element to return.
     * @return The resID at the given index.
     */
    @Override
    public int getResID(int index) {
      return resID_.getInt(index);
    }
    private void ensureResIDIsMutable() {
      if (!resID_.isModifiable()) {
        resID_ =
            GeneratedMessageLite.mutableCopy(resID_);
         }
    }
    /**
     * <code>repeated uint32 resID = 2;</code>
     * @param index The index to set the value at.
     * @param value The resID to set.
     */
    private void setResID(
        int index, int value) {
    ensureResIDIsMutable();
      resID_.setInt(index, value);
    }
    /**
     * <code>repeated uint32 resID = 2;</code>
     * @param value The resID to add.
     */
    private void addResID(int value) {
    ensureResIDIsMutable();
      resID_.addInt(value);
    }
    /**
     * <code>repeated uint32 resID = 2;</code>
     * @param values The resID to add.
     */
    private void addAllResID(
        Iterable<? extends Integer> values) {
      ensureResIDIsMutable();
      AbstractMessageLite.addAll(
          values, resID_);
    }
    /**
     * <code>repeated uint32 resID = 2;</code>
     */
    private void clearResID() {
      resID_ = emptyIntList();
    }

    public static final int SIZE_FIELD_NUMBER = 3;
    private int size_;
    /**
     * <code>uint32 size = 3;</code>
     * @return The size.
     */
    @Override
    public int getSize() {
      return size_;
    }
    /**
     * <code>uint32 size = 3;</code>
     * @param value The size to set.
     */
    private void setSize(int value) {
      
      size_ = value;
    }
    /**
     * <code>uint32 size = 3;</code>
     */
    private void clearSize() {
      
      size_ = 0;
    }

    public static StringPool parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static StringPool parseFrom(
        ByteBuffer data,
        ExtensionRegistry extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StringPool parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static StringPool parseFrom(
        ByteString data, ExtensionRegistry extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StringPool parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static StringPool parseFrom(
        byte[] data,
        ExtensionRegistry extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StringPool parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static StringPool parseFrom(
        InputStream input,
        ExtensionRegistry extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static StringPool parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static StringPool parseDelimitedFrom(
        InputStream input,
        ExtensionRegistry extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static StringPool parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static StringPool parseFrom(
        CodedInputStream input,
        ExtensionRegistry extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(StringPool prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          StringPool, Builder> implements
        StringPoolOrBuilder {
      // Construct using newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>repeated string text = 1;</code>
       * @return A list containing the text.
       */
      @Override
      public List<String>
          getTextList() {
        return java.util.Collections.unmodifiableList(
            instance.getTextList());
      }
      /**
       * <code>repeated string text = 1;</code>
       * @return The count of text.
       */
      @Override
      public int getTextCount() {
        return instance.getTextCount();
      }
      /**
       * <code>repeated string text = 1;</code>
       * @param index The index of the element to return.
       * @return The text at the given index.
       */
      @Override
      public String getText(int index) {
        return instance.getText(index);
      }
      /**
       * <code>repeated string text = 1;</code>
       * @param index The index of the value to return.
       * @return The bytes of the text at the given index.
       */
      @Override
      public ByteString
          getTextBytes(int index) {
        return instance.getTextBytes(index);
      }
      /**
       * <code>repeated string text = 1;</code>
       * @param index The index to set the value at.
       * @param value The text to set.
       * @return This builder for chaining.
       */
      public Builder setText(
          int index, String value) {
        copyOnWrite();
        instance.setText(index, value);
        return this;
      }
      /**
       * <code>repeated string text = 1;</code>
       * @param value The text to add.
       * @return This builder for chaining.
       */
      public Builder addText(
          String value) {
        copyOnWrite();
        instance.addText(value);
        return this;
      }
      /**
       * <code>repeated string text = 1;</code>
       * @param values The text to add.
       * @return This builder for chaining.
       */
      public Builder addAllText(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllText(values);
        return this;
      }
      /**
       * <code>repeated string text = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearText() {
        copyOnWrite();
        instance.clearText();
        return this;
      }
      /**
       * <code>repeated string text = 1;</code>
       * @param value The bytes of the text to add.
       * @return This builder for chaining.
       */
      public Builder addTextBytes(
          ByteString value) {
        copyOnWrite();
        instance.addTextBytes(value);
        return this;
      }

      /**
       * <code>repeated uint32 resID = 2;</code>
       * @return A list containing the resID.
       */
      @Override
      public List<Integer> getResIDList() {
        return java.util.Collections.unmodifiableList(
            instance.getResIDList());
      }
      /**
       * <code>repeated uint32 resID = 2;</code>
       * @return The count of resID.
       */
      @Override
      public int getResIDCount() {
        return instance.getResIDCount();
      }
      /**
       * <code>repeated uint32 resID = 2;</code>
       * @param index The index of the element to return.
       * @return The resID at the given index.
       */
      @Override
      public int getResID(int index) {
        return instance.getResID(index);
      }
      /**
       * <code>repeated uint32 resID = 2;</code>
       * @param index The index to set the value at.
       * @param value The resID to set.
       * @return This builder for chaining.
       */
      public Builder setResID(
          int index, int value) {
        copyOnWrite();
        instance.setResID(index, value);
        return this;
      }
      /**
       * <code>repeated uint32 resID = 2;</code>
       * @param value The resID to add.
       * @return This builder for chaining.
       */
      public Builder addResID(int value) {
        copyOnWrite();
        instance.addResID(value);
        return this;
      }
      /**
       * <code>repeated uint32 resID = 2;</code>
       * @param values The resID to add.
       * @return This builder for chaining.
       */
      public Builder addAllResID(
          Iterable<? extends Integer> values) {
        copyOnWrite();
        instance.addAllResID(values);
        return this;
      }
      /**
       * <code>repeated uint32 resID = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearResID() {
        copyOnWrite();
        instance.clearResID();
        return this;
      }

      /**
       * <code>uint32 size = 3;</code>
       * @return The size.
       */
      @Override
      public int getSize() {
        return instance.getSize();
      }
      /**
       * <code>uint32 size = 3;</code>
       * @param value The size to set.
       * @return This builder for chaining.
       */
      public Builder setSize(int value) {
        copyOnWrite();
        instance.setSize(value);
        return this;
      }
      /**
       * <code>uint32 size = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearSize() {
        copyOnWrite();
        instance.clearSize();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new StringPool();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "text_",
              "resID_",
              "size_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u021a\u0002" +
                "+\u0003\u000b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<StringPool> parser = PARSER;
          if (parser == null) {
            synchronized (StringPool.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<StringPool>(
                        DEFAULT_INSTANCE);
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
      }
      throw new UnsupportedOperationException();
    }


    private static final StringPool DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new StringPool();
      GeneratedMessageLite.registerDefaultInstance(
        StringPool.class, DEFAULT_INSTANCE);
    }

    public static StringPool getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<StringPool>
        PARSER;

    public static Parser<StringPool> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface StringPoolOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>repeated string text = 1;</code>
     * @return A list containing the text.
     */
    List<String>
        getTextList();
    /**
     * <code>repeated string text = 1;</code>
     * @return The count of text.
     */
    int getTextCount();
    /**
     * <code>repeated string text = 1;</code>
     * @param index The index of the element to return.
     * @return The text at the given index.
     */
    String getText(int index);
    /**
     * <code>repeated string text = 1;</code>
     * @param index The index of the value to return.
     * @return The bytes of the text at the given index.
     */
    ByteString
        getTextBytes(int index);

    /**
     * <code>repeated uint32 resID = 2;</code>
     * @return A list containing the resID.
     */
    List<Integer> getResIDList();
    /**
     * <code>repeated uint32 resID = 2;</code>
     * @return The count of resID.
     */
    int getResIDCount();
    /**
     * <code>repeated uint32 resID = 2;</code>
     * @param index The index of the element to return.
     * @return The resID at the given index.
     */
    int getResID(int index);

    /**
     * <code>uint32 size = 3;</code>
     * @return The size.
     */
    int getSize();

    @Override
    boolean isInitialized();
  }
}
