/*
 * Declares audio stream and audio manager settings as protobuf nano messages, plus a set of int
 * constants for the values those settings can take. Each message class works in one cycle: clear()
 * resets every field to zero or false, computeSerializedSize() and writeTo() encode only the
 * non-default fields in field-number order, and mergeFrom() decodes tags back into the same
 * fields. Unknown tags are kept by the ExtendableMessageNano base class and written out again
 * after the known fields. The message fields are plain ints, longs and booleans, and nothing here
 * checks them against the constants.
 */
package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Groups the constants by name prefix, and values repeat across groups, so a value means something
 * only next to the field it is stored in.
 */
public interface AudioStreamModel {
    int Direction_Output = 0;
    int Direction_Input = 1;

    int SharingMode_Exclusive = 0;
    int SharingMode_Shared = 1;

    /**
     * These start at 10, so every one of them is non-zero and is written to the wire, while a
     * field that was never set reads 0.
     */
    int PerformanceMode_None = 10;
    int PerformanceMode_PowerSaving = 11;
    int PerformanceMode_LowLatency = 12;

    int Usage_Media = 1;
    int Usage_VoiceCommunication = 2;
    int Usage_VoiceCommunicationSignalling = 3;
    int Usage_Alarm = 4;
    int Usage_Notification = 5;
    int Usage_NotificationRingtone = 6;
    int Usage_NotificationEvent = 10;
    int Usage_AssistanceAccessibility = 11;
    int Usage_AssistanceNavigationGuidance = 12;
    int Usage_AssistanceSonification = 13;
    int Usage_Game = 14;
    int Usage_Assistant = 16;

    int ContentType_Speech = 1;
    int ContentType_Music = 2;
    int ContentType_Movie = 3;
    int ContentType_Sonification = 4;

    int InputPreset_Generic = 1;
    int InputPreset_VoiceRecognition = 6;
    int InputPreset_VoiceCommunication = 7;
    int InputPreset_Unprocessed = 9;
    int InputPreset_Camcorder = 5;
    int InputPreset_VoicePerformance = 10;

    int SampleRateConversionQuality_None = 0;
    int SampleRateConversionQuality_Fastest = 1;
    int SampleRateConversionQuality_Low = 2;
    int SampleRateConversionQuality_Medium = 3;
    int SampleRateConversionQuality_High = 4;
    int SampleRateConversionQuality_Best = 5;

    /**
     * Equals the default that clear() gives every int field, so a field that was never assigned
     * reads back as this value.
     */
    int Unspecified = 0;

    /**
     * -1 is non-zero, so it is serialized. As a negative int32 it is sign-extended to a 10-byte
     * varint. Allocate (0) is the default and is left out of the output.
     */
    int SessionId_None = -1;
    int SessionId_Allocate = 0;

    int AAudio = 2;
    int OpenSLES = 1;

    int ChannelCount_Mono = 1;
    int ChannelCount_Stereo = 2;

    /**
     * These are bit masks: 1 is bit 0 alone, and 3 (binary 11) sets bits 0 and 1.
     */
    int ChannelMask_Mono = 1;
    int ChannelMask_Stereo = 3;

    /**
     * Like SessionId_None, -1 is written as a 10-byte varint when it is stored in an int32 field
     * such as format.
     */
    int AudioFormat_Invalid = -1;
    int AudioFormat_I16 = 1;
    int AudioFormat_Float = 2;
    int AudioFormat_I24 = 3;
    int AudioFormat_I32 = 4;

    /**
     * Holds one stream's settings as fields 1 to 20. A field equal to 0, 0L or false is never
     * encoded, so it cannot be told apart from a field that was never set.
     */
    final class AudioStreamConfiguration extends ExtendableMessageNano<AudioStreamConfiguration> {
        public int audioApi;

        public int direction;

        public int sampleRate;

        public int channelCount;

        public int channelMask;

        public int format;

        public int sharingMode;

        public int performanceMode;

        public int inputPreset;

        public int usage;

        public int contentType;

        public int deviceId;

        public int sessionId;

        public boolean channelConversionAllowed;

        public boolean formatConversionAllowed;

        public int rateConversionQuality;

        public boolean isMmap;

        /**
         * The three millisecond fields are int64 on the wire (fields 18 to 20). The other numeric
         * fields use 32-bit encodings.
         */
        public long periodMs;

        public long recordBufferMs;

        public long playBufferMs;

        /**
         * Calls clear() so a new instance starts from the same state as a reset one, including
         * cachedSize -1.
         */
        public AudioStreamConfiguration() {
            this.clear();
        }


        /**
         * Shared zero-length array. It is volatile so the double-checked lazy init below publishes
         * it safely to other threads.
         */
        private static volatile AudioStreamConfiguration[] _emptyArray;

        public static AudioStreamConfiguration[] emptyArray() {
            // The first null check skips the lock once the array exists. The second check, inside
            // the library-wide lock, stops two racing threads from each creating one.
            if ( _emptyArray == null ) {
                synchronized ( InternalNano.LAZY_INIT_LOCK ) {
                    if ( _emptyArray == null ) {
                        _emptyArray = new AudioStreamConfiguration[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * MessageNano.mergeFrom runs mergeFrom over the bytes on a fresh instance and reports
         * malformed input as InvalidProtocolBufferNanoException.
         */
        public static AudioStreamConfiguration parseFrom( byte[] data ) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom( new AudioStreamConfiguration(), data );
        }


        /**
         * Returns this so calls can be chained, and is also used to reuse an instance before
         * merging new data into it.
         */
        public AudioStreamConfiguration clear() {
            this.audioApi = 0;
            this.direction = 0;
            this.sampleRate = 0;
            this.channelCount = 0;
            this.channelMask = 0;
            this.format = 0;
            this.sharingMode = 0;
            this.performanceMode = 0;
            this.inputPreset = 0;
            this.usage = 0;
            this.contentType = 0;
            this.deviceId = 0;
            this.sessionId = 0;
            this.channelConversionAllowed = false;
            this.formatConversionAllowed = false;
            this.rateConversionQuality = 0;
            this.isMmap = false;
            this.periodMs = 0L;
            this.recordBufferMs = 0L;
            this.playBufferMs = 0L;
            // Drops any unknown fields kept from an earlier parse, so they are not written out
            // again.
            this.unknownFieldData = null;
            // -1 marks the cached size as stale, so the next size query recomputes it.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the base class's size for retained unknown fields, which writeTo emits
            // at the end via super.writeTo.
            int size = super.computeSerializedSize();
            if ( this.audioApi != 0 ) {
                // Each entry is the tag size plus the varint size. For example, sampleRate 48000
                // gives 1 tag byte plus 3 value bytes (48000 is at least 2^14 and below 2^21), so
                // 4 bytes.
                size += CodedOutputByteBufferNano.computeInt32Size( 1, this.audioApi );
            }

            if ( this.direction != 0 ) {
                size += CodedOutputByteBufferNano.computeInt32Size( 2, this.direction );
            }

            if ( this.sampleRate != 0 ) {
                size += CodedOutputByteBufferNano.computeInt32Size( 3, this.sampleRate );
            }

            if ( this.channelCount != 0 ) {
                size += CodedOutputByteBufferNano.computeInt32Size( 4, this.channelCount );
            }

            if ( this.channelMask != 0 ) {
                // Uses the unsigned size to match writeUInt32 below. The two methods must test the
                // same conditions, because the buffer is sized from this result.
                size += CodedOutputByteBufferNano.computeUInt32Size( 5, this.channelMask );
            }

            if ( this.format != 0 ) {
                size += CodedOutputByteBufferNano.computeInt32Size( 6, this.format );
            }

            if ( this.sharingMode != 0 ) {
                size += CodedOutputByteBufferNano.computeInt32Size( 7, this.sharingMode );
            }

            if ( this.performanceMode != 0 ) {
                size += CodedOutputByteBufferNano.computeInt32Size( 8, this.performanceMode );
            }

            if ( this.inputPreset != 0 ) {
                size += CodedOutputByteBufferNano.computeInt32Size( 9, this.inputPreset );
            }

            if ( this.usage != 0 ) {
                size += CodedOutputByteBufferNano.computeInt32Size( 10, this.usage );
            }

            if ( this.contentType != 0 ) {
                size += CodedOutputByteBufferNano.computeInt32Size( 11, this.contentType );
            }

            if ( this.deviceId != 0 ) {
                size += CodedOutputByteBufferNano.computeInt32Size( 12, this.deviceId );
            }

            if ( this.sessionId != 0 ) {
                size += CodedOutputByteBufferNano.computeInt32Size( 13, this.sessionId );
            }

            if ( this.channelConversionAllowed ) {
                // A true bool costs 2 bytes: a 1-byte tag and a 1-byte value.
                size += CodedOutputByteBufferNano.computeBoolSize( 14, this.channelConversionAllowed );
            }

            if ( this.formatConversionAllowed ) {
                size += CodedOutputByteBufferNano.computeBoolSize( 15, this.formatConversionAllowed );
            }

            if ( this.rateConversionQuality != 0 ) {
                // Field numbers 16 and above need a 2-byte tag (16 << 3 = 128 does not fit in 7
                // bits).
                size += CodedOutputByteBufferNano.computeInt32Size( 16, this.rateConversionQuality );
            }

            if ( this.isMmap ) {
                size += CodedOutputByteBufferNano.computeBoolSize( 17, this.isMmap );
            }

            if ( this.periodMs != 0L ) {
                // For example, periodMs 10 gives a 2-byte tag (field 18, tag 144) and a 1-byte
                // value, so 3 bytes.
                size += CodedOutputByteBufferNano.computeInt64Size( 18, this.periodMs );
            }

            if ( this.recordBufferMs != 0L ) {
                size += CodedOutputByteBufferNano.computeInt64Size( 19, this.recordBufferMs );
            }

            if ( this.playBufferMs != 0L ) {
                size += CodedOutputByteBufferNano.computeInt64Size( 20, this.playBufferMs );
            }

            return size;
        }

        /**
         * Writes fields in ascending number order under exactly the conditions used in
         * computeSerializedSize. If either method changes alone, the computed size no longer
         * matches the bytes written.
         */
        public void writeTo( CodedOutputByteBufferNano output ) throws IOException {
            if ( this.audioApi != 0 ) {
                output.writeInt32( 1, this.audioApi );
            }

            if ( this.direction != 0 ) {
                output.writeInt32( 2, this.direction );
            }

            if ( this.sampleRate != 0 ) {
                output.writeInt32( 3, this.sampleRate );
            }

            if ( this.channelCount != 0 ) {
                output.writeInt32( 4, this.channelCount );
            }

            if ( this.channelMask != 0 ) {
                output.writeUInt32( 5, this.channelMask );
            }

            if ( this.format != 0 ) {
                output.writeInt32( 6, this.format );
            }

            if ( this.sharingMode != 0 ) {
                output.writeInt32( 7, this.sharingMode );
            }

            if ( this.performanceMode != 0 ) {
                output.writeInt32( 8, this.performanceMode );
            }

            if ( this.inputPreset != 0 ) {
                output.writeInt32( 9, this.inputPreset );
            }

            if ( this.usage != 0 ) {
                output.writeInt32( 10, this.usage );
            }

            if ( this.contentType != 0 ) {
                output.writeInt32( 11, this.contentType );
            }

            if ( this.deviceId != 0 ) {
                output.writeInt32( 12, this.deviceId );
            }

            if ( this.sessionId != 0 ) {
                output.writeInt32( 13, this.sessionId );
            }

            if ( this.channelConversionAllowed ) {
                output.writeBool( 14, this.channelConversionAllowed );
            }

            if ( this.formatConversionAllowed ) {
                output.writeBool( 15, this.formatConversionAllowed );
            }

            if ( this.rateConversionQuality != 0 ) {
                output.writeInt32( 16, this.rateConversionQuality );
            }

            if ( this.isMmap ) {
                output.writeBool( 17, this.isMmap );
            }

            if ( this.periodMs != 0L ) {
                output.writeInt64( 18, this.periodMs );
            }

            if ( this.recordBufferMs != 0L ) {
                output.writeInt64( 19, this.recordBufferMs );
            }

            if ( this.playBufferMs != 0L ) {
                output.writeInt64( 20, this.playBufferMs );
            }

            // Unknown fields kept from parsing go last, after all known fields.
            super.writeTo( output );
        }


        /**
         * Allocates a fresh message, so no earlier values leak into the result.
         */
        public static AudioStreamConfiguration parseFrom( CodedInputByteBufferNano input ) throws IOException {
            return new AudioStreamConfiguration().mergeFrom( input );
        }

        /**
         * Merges into the current values: a field missing from the input keeps its old value, and
         * if a field appears more than once, the last occurrence wins.
         */
        public AudioStreamConfiguration mergeFrom( CodedInputByteBufferNano input ) throws IOException {
            while ( true ) {
                int tag = input.readTag();
                switch ( tag ) {
                    // readTag returns 0 at the end of input, which ends the merge normally.
                    case 0:
                        return this;
                    // Each tag is the field number shifted left by 3, OR'd with wire type 0
                    // (varint). For example, 8 is field 1 and 16 is field 2.
                    case 8:
                        this.audioApi = input.readInt32();
                        break;
                    case 16:
                        this.direction = input.readInt32();
                        break;
                    case 24:
                        this.sampleRate = input.readInt32();
                        break;
                    case 32:
                        this.channelCount = input.readInt32();
                        break;
                    case 40:
                        // Reads the raw 32 bits, so a value written by writeUInt32 comes back as
                        // the same int, even if it is negative.
                        this.channelMask = input.readUInt32();
                        break;
                    case 48:
                        this.format = input.readInt32();
                        break;
                    case 56:
                        this.sharingMode = input.readInt32();
                        break;
                    case 64:
                        this.performanceMode = input.readInt32();
                        break;
                    case 72:
                        this.inputPreset = input.readInt32();
                        break;
                    case 80:
                        this.usage = input.readInt32();
                        break;
                    case 88:
                        this.contentType = input.readInt32();
                        break;
                    case 96:
                        this.deviceId = input.readInt32();
                        break;
                    case 104:
                        this.sessionId = input.readInt32();
                        break;
                    case 112:
                        this.channelConversionAllowed = input.readBool();
                        break;
                    case 120:
                        this.formatConversionAllowed = input.readBool();
                        break;
                    // 128 is field 16 with a varint wire type. readTag returns it from its 2-byte
                    // encoding.
                    case 128:
                        this.rateConversionQuality = input.readInt32();
                        break;
                    case 136:
                        this.isMmap = input.readBool();
                        break;
                    case 144:
                        this.periodMs = input.readInt64();
                        break;
                    case 152:
                        this.recordBufferMs = input.readInt64();
                        break;
                    case 160:
                        this.playBufferMs = input.readInt64();
                        break;
                    // Any other tag, including a known field number with an unexpected wire type,
                    // is handed to the base class to be kept or skipped.
                    default:
                        // storeUnknownField returns false for an end-group tag, which ends this
                        // message's merge here.
                        if ( !super.storeUnknownField( input, tag ) ) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Holds device-level audio settings as fields 1 to 6, with the same zero-omission rule: zero
     * ints and false booleans are never written.
     */
    final class AudioManagerConfiguration extends ExtendableMessageNano<AudioManagerConfiguration> {
        public int audioMode;

        public int ringMode;

        public boolean isSpeakerOn;

        public boolean isScoOn;

        public int inputDeviceId;

        public int outputDeviceId;

        /**
         * Like the stream message, starts from clear() so cachedSize is -1 and all fields are zero
         * or false.
         */
        public AudioManagerConfiguration() {
            this.clear();
        }


        /**
         * Separate lazily built empty array, guarded by the same library lock as the stream
         * message's.
         */
        private static volatile AudioManagerConfiguration[] _emptyArray;

        public static AudioManagerConfiguration[] emptyArray() {
            if ( _emptyArray == null ) {
                synchronized ( InternalNano.LAZY_INIT_LOCK ) {
                    if ( _emptyArray == null ) {
                        _emptyArray = new AudioManagerConfiguration[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Goes through the same library path as the byte-array parse above, so malformed bytes
         * raise InvalidProtocolBufferNanoException.
         */
        public static AudioManagerConfiguration parseFrom( byte[] data ) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom( new AudioManagerConfiguration(), data );
        }

        /**
         * Resets all six fields and clears the unknown-field data and the cached size, so the
         * instance can be reused before another merge.
         */
        public AudioManagerConfiguration clear() {
            this.audioMode = 0;
            this.ringMode = 0;
            this.isSpeakerOn = false;
            this.isScoOn = false;
            this.inputDeviceId = 0;
            this.outputDeviceId = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Adds the unknown-field size from the base class, then 2 bytes for each true flag and the
         * tag plus varint size for each non-zero int.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ( this.audioMode != 0 ) {
                size += CodedOutputByteBufferNano.computeInt32Size( 1, this.audioMode );
            }

            if ( this.ringMode != 0 ) {
                size += CodedOutputByteBufferNano.computeInt32Size( 2, this.ringMode );
            }

            if ( this.isSpeakerOn ) {
                size += CodedOutputByteBufferNano.computeBoolSize( 3, this.isSpeakerOn );
            }

            if ( this.isScoOn ) {
                size += CodedOutputByteBufferNano.computeBoolSize( 4, this.isScoOn );
            }

            if ( this.inputDeviceId != 0 ) {
                size += CodedOutputByteBufferNano.computeInt32Size( 5, this.inputDeviceId );
            }

            if ( this.outputDeviceId != 0 ) {
                size += CodedOutputByteBufferNano.computeInt32Size( 6, this.outputDeviceId );
            }

            return size;
        }

        /**
         * Emits fields 1 to 6 in order under the same non-default tests as computeSerializedSize,
         * then appends the retained unknown fields.
         */
        public void writeTo( CodedOutputByteBufferNano output ) throws IOException {
            if ( this.audioMode != 0 ) {
                output.writeInt32( 1, this.audioMode );
            }

            if ( this.ringMode != 0 ) {
                output.writeInt32( 2, this.ringMode );
            }

            if ( this.isSpeakerOn ) {
                output.writeBool( 3, this.isSpeakerOn );
            }

            if ( this.isScoOn ) {
                output.writeBool( 4, this.isScoOn );
            }

            if ( this.inputDeviceId != 0 ) {
                output.writeInt32( 5, this.inputDeviceId );
            }

            if ( this.outputDeviceId != 0 ) {
                output.writeInt32( 6, this.outputDeviceId );
            }

            super.writeTo( output );
        }


        /**
         * Parses from a stream that is already open into a new instance.
         */
        public static AudioManagerConfiguration parseFrom( CodedInputByteBufferNano input ) throws IOException {
            return new AudioManagerConfiguration().mergeFrom( input );
        }

        /**
         * Same loop as the stream message: it returns at end of input (tag 0) or at an end-group
         * tag, and otherwise overwrites the field each known tag names.
         */
        public AudioManagerConfiguration mergeFrom( CodedInputByteBufferNano input ) throws IOException {
            while ( true ) {
                int tag = input.readTag();
                switch ( tag ) {
                    case 0:
                        return this;
                    case 8:
                        this.audioMode = input.readInt32();
                        break;
                    case 16:
                        this.ringMode = input.readInt32();
                        break;
                    case 24:
                        // Tag 24 is field 3 with a varint wire type. Any non-zero varint reads as
                        // true.
                        this.isSpeakerOn = input.readBool();
                        break;
                    case 32:
                        this.isScoOn = input.readBool();
                        break;
                    case 40:
                        this.inputDeviceId = input.readInt32();
                        break;
                    case 48:
                        this.outputDeviceId = input.readInt32();
                        break;
                    default:
                        if ( !super.storeUnknownField( input, tag ) ) {
                            return this;
                        }
                }
            }
        }
    }

}
