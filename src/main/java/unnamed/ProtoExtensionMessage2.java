package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

/**
 * 继承自 ExtendableMessageNano 的 Protobuf 消息类
 * 用于处理可扩展的 Protobuf 消息
 */
public final class ProtoExtensionMessage2 extends ExtendableMessageNano<ProtoExtensionMessage2> {

    /**
     * 从输入流中解析消息数据
     * @param input 编码的输入流
     * @return 当前对象
     */
    @Override
    public ProtoExtensionMessage2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // No known fields are declared, so every tag is stored as an unknown field. Tag 0 marks
        // end of input. A false return from storeUnknownField also ends parsing.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (!storeUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
