// Stand-in for the maker's protocol classes (CRTX_WWK), which no registry serves: nano messages with the fields
// that the project's code reads and writes; field numbers are picked in order, as the real ones are not known.
package CRTX_WWK;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

/**
 * Nano protocol buffer messages of the Fuli schema. Nothing reads a field of them yet: the room
 * report travels as its bytes, and unknown fields are kept.
 */
public interface Fuli {

    final class JobSummaryReportReq extends ExtendableMessageNano<JobSummaryReportReq> {

        public JobSummaryReportReq() {
            clear();
        }

        public JobSummaryReportReq clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public JobSummaryReportReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static final class RoomReportInfo extends ExtendableMessageNano<RoomReportInfo> {

            public RoomReportInfo() {
                clear();
            }

            public RoomReportInfo clear() {
                unknownFieldData = null;
                cachedSize = -1;
                return this;
            }

            @Override
            public RoomReportInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0 || !storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }
}
