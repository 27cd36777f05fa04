/*
 * Renders a protobuf-lite message as indented text by reflection over its declared methods rather
 * than a descriptor. toDebugString writes a header and calls printMessage, which picks fields from
 * getter names in alphabetical order, reads each through invokeOrDie, and hands names and values
 * to printField. printField writes one line per scalar, repeats the field name for each list item,
 * expands map entries into key/value blocks and recurses into nested messages two spaces deeper.
 * Extensions print as their field number in brackets, and unknown fields are appended last.
 */
package unnamed;

import com.google.wxprotobuf.ByteString;
import com.google.wxprotobuf.GeneratedMessageLite;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * 消息打印工具类，用于将Protobuf消息对象转换为可读的字符串格式。
 * 该类主要提供消息的字段打印功能，支持基本类型、字符串、字节串、嵌套消息、Map类型及List类型的格式化输出。
 */
public final class MessagePrinter {
    
    /**
     * 将字符串转换为蛇形命名。例如，将"HelloWorld"转换为"hello_world"。
     *
     * @param name 输入的字符串。
     * @return 转换后的蛇形命名字符串。
     */
    public static final String toSnakeCase(String name) {
        // Each uppercase letter gets an underscore before it; callers lowercase the first letter
        // beforehand, so "userName" becomes "user_name".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (Character.isUpperCase(c)) {
                builder.append("_");
            }
            builder.append(Character.toLowerCase(c));
        }
        return builder.toString();
    }

    /**
     * 判断给定值是否为默认值。根据不同类型的默认值判断规则进行判断。
     *
     * @param value 要判断的值。
     * @return 如果值是默认值，则返回 true。
     */
    public static boolean isDefaultValue(Object value) {
        // Used only for singular fields that have no hasX method; any type not listed counts as
        // non-default and is printed.
        if (value instanceof Boolean) {
            return !((Boolean) value);  // boolean类型的默认值为false
        } else if (value instanceof Integer) {
            return ((Integer) value == 0);  // int类型的默认值为0
        } else if (value instanceof Long) {
            return ((Long) value == 0L);  // long类型的默认值为0
        } else if (value instanceof Float) {
            return ((Float) value == 0.0f);  // float类型的默认值为0.0
        } else if (value instanceof Double) {
            return ((Double) value == 0.0);  // double类型的默认值为0.0
        } else if (value instanceof String) {
            return value.equals("");  // String类型的默认值为空字符串
        } else if (value instanceof ByteString) {
            return value.equals(ByteString.EMPTY);  // ByteString类型的默认值为空字节串
        } else if (value instanceof ProtoMessage) {
            // Compared by identity, so an equal but separately built empty message is not treated
            // as default.
            return (value == ((ProtoMessage) value).getDefaultInstanceForType());  // Message类型的默认值是其默认实例
        } else if (value instanceof Enum) {
            return ((Enum) value).ordinal() == 0;  // Enum类型的默认值为索引为0的枚举值
        } else {
            return false;
        }
    }

    /**
     * 递归打印消息的字段值。根据字段的类型，选择不同的打印方式。可以处理List和Map类型的字段。
     *
     * @param builder 用于构建输出的StringBuilder对象。
     * @param indent 当前的缩进级别。
     * @param fieldName 字段名。
     * @param value 字段值。
     */
    public static final void printField(StringBuilder builder, int indent, String fieldName, Object value) {
        if (value instanceof List) {
            // A repeated field prints one line per element, all under the same name; an empty list
            // prints nothing.
            for (Object item : (List<?>) value) {
                printField(builder, indent, fieldName, item);
            }
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Each entry is printed as its own block under the map's field name.
                printField(builder, indent, fieldName, entry);
            }
        } else {
            // Every printed value starts on a new line indented by indent spaces.
            builder.append('\n');
            for (int i = 0; i < indent; i++) {
                builder.append(' ');
            }
            builder.append(fieldName);

            if (value instanceof String) {
                builder.append(": \"");
                builder.append(TextEscaper.escapeText((String) value));
                builder.append('"');
            } else if (value instanceof ByteString) {
                builder.append(": \"");
                builder.append(TextEscaper.escapeBytes((ByteString) value));
                builder.append('"');
            } else if (value instanceof GeneratedMessageLite) {
                builder.append(" {");
                // Nested fields go two spaces deeper, and the closing brace lines up with the
                // field name.
                printMessage((GeneratedMessageLite) value, builder, indent + 2);
                builder.append("\n");
                for (int i = 0; i < indent; i++) {
                    builder.append(' ');
                }
                builder.append("}");
            } else if (value instanceof Map.Entry) {
                builder.append(" {");
                Map.Entry<?, ?> mapEntry = (Map.Entry<?, ?>) value;
                printField(builder, indent + 2, "key", mapEntry.getKey());
                printField(builder, indent + 2, "value", mapEntry.getValue());
                builder.append("\n");
                for (int i = 0; i < indent; i++) {
                    builder.append(' ');
                }
                builder.append("}");
            } else {
                builder.append(": ");
                // Numbers, booleans, enums and any other type print via toString.
                builder.append(value.toString());
            }
        }
    }

    /**
     * 打印消息的所有字段，包括定义的字段和扩展字段。如果是扩展类型的消息，也会打印扩展字段。
     * 对于List和Map类型的字段，递归处理其元素。
     *
     * @param proto 要打印的消息对象。
     * @param builder 输出字符串构建器。
     * @param indent 当前的缩进级别。
     */
    public static void printMessage(ProtoMessage proto, StringBuilder builder, int indent) {
        // methodsNameAndMethods keeps zero-argument methods, methodNameAndMethods0 keeps one
        // method per declared name, and the TreeSet sorts getter names so fields print in
        // alphabetical getter order.
        Map<String, Method> methodsNameAndMethods = new HashMap<>();
        Map<String, Method> methodNameAndMethods0 = new HashMap<>();
        Set<String> methodNameSet = new TreeSet<>();

        // 获取所有方法，并将其放入映射中
        for (Method method : proto.getClass().getDeclaredMethods()) {
            methodNameAndMethods0.put(method.getName(), method);
            if (method.getParameterTypes().length == 0) {  // 如：getXXX()方法，无参数
                methodsNameAndMethods.put(method.getName(), method);
                if (method.getName().startsWith("get")) {
                    methodNameSet.add(method.getName());
                }
            }
        }

        // 遍历每个方法，处理List和Map类型的字段
        for (String methodName : methodNameSet) {
            // Removes the leading get, so getUserName gives UserName.
            String fieldName = methodName.replaceFirst("get", "");

            if (fieldName.endsWith("List") && !fieldName.endsWith("OrBuilderList") && !fieldName.equals("List")) {
                // getTagsList returning List prints as "tags": "TagsList" loses its "List" suffix
                // and its first letter is lowercased.
                String variableName = fieldName.substring(0, 1).toLowerCase() + fieldName.substring(1, fieldName.length() - "List".length());
                Method method = methodsNameAndMethods.get(methodName);
                if (method != null && method.getReturnType().equals(List.class)) {
                    printField(builder, indent, toSnakeCase(variableName), GeneratedMessageLite.invokeOrDie(method, proto));
                    continue;
                }
            }

            if (fieldName.endsWith("Map") && !fieldName.equals("Map")) {
                String variableName = fieldName.substring(0, 1).toLowerCase() + fieldName.substring(1, fieldName.length() - "Map".length());
                Method method = methodsNameAndMethods.get(methodName);
                // A map getter prints as a map field only if it returns Map, is public and is not
                // marked @Deprecated.
                if (method != null && method.getReturnType().equals(Map.class) && !method.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method.getModifiers())) {
                    printField(builder, indent, toSnakeCase(variableName), GeneratedMessageLite.invokeOrDie(method, proto));
                    continue;
                }
            }

            // 处理普通字段
            if (methodNameAndMethods0.get("set" + fieldName) == null) {
                continue;
            }
            // getXBytes is skipped when getX exists, so a string field prints once as text instead
            // of also as bytes.
            if (fieldName.endsWith("Bytes") && methodsNameAndMethods.containsKey("get" + fieldName.substring(0, fieldName.length() - "Bytes".length()))) {
                continue;
            }

            boolean shouldPrint;
            String variableName = fieldName.substring(0, 1).toLowerCase() + fieldName.substring(1);
            Method method = methodsNameAndMethods.get("get" + fieldName);
            Method method2 = methodsNameAndMethods.get("has" + fieldName);

            if (method != null) {
                Object fieldValue = GeneratedMessageLite.invokeOrDie(method, proto);
                // With a hasX method, presence decides, so a set field holding 0 still prints;
                // without one, only non-default values print.
                if (method2 == null) {
                    shouldPrint = !isDefaultValue(fieldValue);
                } else {
                    shouldPrint = ((Boolean) GeneratedMessageLite.invokeOrDie(method2, proto)).booleanValue();
                }
                if (shouldPrint) {
                    printField(builder, indent, toSnakeCase(variableName), fieldValue);
                }
            }
        }

        // 处理扩展字段
        if (proto instanceof GeneratedMessageLite.ExtendableMessage) {
            // Extension entries print as "[number]" followed by their value, in the iterator's
            // order.
            Iterator<Map.Entry<GeneratedMessageLite.ExtensionDescriptor, Object>> it = ((GeneratedMessageLite.ExtendableMessage) proto).extensions.iterator();
            while (it.hasNext()) {
                Map.Entry<GeneratedMessageLite.ExtensionDescriptor, Object> next = it.next();
                printField(builder, indent, "[" + ((GeneratedMessageLite.ExtensionDescriptor) next.getKey()).getNumber() + "]", next.getValue());
            }
        }

        // 处理未知字段
        UnknownFieldData unknownFields = ((GeneratedMessageLite) proto).unknownFields;
        // unknownFields is read through a cast to GeneratedMessageLite, so proto must be one; the
        // unknown data appends itself at the same indent.
        if (unknownFields != null) {
            unknownFields.appendTo(builder, indent);
        }
    }

    /**
     * 将消息转换为调试字符串形式。
     *
     * @param proto 要打印的消息对象。
     * @param name 消息的名称。
     * @return 格式化后的调试字符串。
     */
    public static String toDebugString(ProtoMessage proto, String name) {
        StringBuilder builder = new StringBuilder();
        // The header line has no trailing newline because each field begins with its own.
        builder.append("# ").append(name);
        printMessage(proto, builder, 0);
        return builder.toString();
    }
}
