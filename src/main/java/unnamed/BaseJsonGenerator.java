/*
 * Base JSON generator state on top of Jackson's GeneratorBase: it keeps the character-escape
 * table, the highest unescaped character code, the root value separator and a cached flag for
 * unquoted field names. The constructor derives the flag and the character limit from the feature
 * bitmask. enable, disable and _checkStdFeatureChanges each refresh the flag, so it stays in step
 * with QUOTE_FIELD_NAMES. The setters return this so calls can be chained.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.core.base.GeneratorBase;
import com.fasterxml.jackson.core.io.CharTypes;
import com.fasterxml.jackson.core.io.IOContext;
import com.fasterxml.jackson.core.io.CharacterEscapes;
import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;

import java.io.IOException;

public abstract class BaseJsonGenerator extends GeneratorBase {
  public static final int[] asciiEscapes;

  static {
    // Jackson's standard 7-bit escape table, shared by every instance as the default value of
    // escapeCodes.
    asciiEscapes = CharTypes.get7BitOutputEscapes();
  }

  public final IOContext ioContext;

  // true when field names are written without quotes
  public boolean _cfgUnqNames;

  public int[] escapeCodes = asciiEscapes;

  public SerializableString rootValueSeparator = DefaultPrettyPrinter.DEFAULT_ROOT_VALUE_SEPARATOR;

  public CharacterEscapes charEscapes;

  public int highestNonEscapedChar;

  public BaseJsonGenerator(IOContext ctxt, int features, ObjectCodec codec) {
    super(features, codec);
    ioContext = ctxt;
    // With ESCAPE_NON_ASCII set the limit starts at 127, otherwise at 0.
    highestNonEscapedChar = (Feature.ESCAPE_NON_ASCII.enabledIn(features)) ? 127 : 0;
    _cfgUnqNames = !Feature.QUOTE_FIELD_NAMES.enabledIn(features);
  }

  @Override
  public JsonGenerator enable(Feature f) {
    super.enable(f);
    // This keeps _cfgUnqNames in step with QUOTE_FIELD_NAMES after a direct enable call.
    if (f == Feature.QUOTE_FIELD_NAMES) {
      _cfgUnqNames = false;
    }
    return this;
  }

  @Override
  public JsonGenerator disable(Feature f) {
    super.disable(f);
    if (f == Feature.QUOTE_FIELD_NAMES) {
      _cfgUnqNames = true;
    }
    return this;
  }

  @Override
  public final void writeStringField(String name, String value) throws IOException {
    writeFieldName(name);
    writeString(value);
  }

  @Override
  public void _checkStdFeatureChanges(int features, int formatReadFeatureMask) {
    super._checkStdFeatureChanges(features, formatReadFeatureMask);
    // Features can change in bulk through this hook, so the flag is recomputed from the whole new
    // mask rather than from a single feature.
    _cfgUnqNames = !Feature.QUOTE_FIELD_NAMES.enabledIn(features);
  }

  @Override
  public JsonGenerator setCharacterEscapes(CharacterEscapes esc) {
    charEscapes = esc;
    if (esc == null) {
      // A null escapes object restores the shared 7-bit table.
      escapeCodes = asciiEscapes;
    } else {
      escapeCodes = esc.getEscapeCodesForAscii();
    }
    return this;
  }

  @Override
  public JsonGenerator setHighestNonEscapedChar(int charCode) {
    // Negative codes are clamped, so -5 is stored as 0.
    highestNonEscapedChar = (charCode < 0) ? 0 : charCode;
    return this;
  }

  @Override
  public JsonGenerator setRootValueSeparator(SerializableString sep) {
    this.rootValueSeparator = sep;
    return this;
  }
}
