/*
 * Converts the current JSON token into a boxed number that fits the requested type. An integer
 * literal becomes a Double, Short, Byte, Integer or Long, and a decimal literal becomes a Double,
 * Short, Byte or BigDecimal. Any other token is parsed as a general value and converted through
 * TypeUtils. Each literal branch reads the number before advancing the lexer, and it tells the
 * lexer to expect a comma next.
 */
package com.alibaba.mfastjson.parser.deserializer;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONLexer;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.util.TypeUtils;

import java.lang.reflect.Type;
import java.math.BigDecimal;

/**
 * 数字类型解析器。
 */
public class NumberDeserializer implements ObjectDeserializer {

    /**
     * Shared instance; the class keeps no state, so one object serves every call.
     */
    public final static NumberDeserializer instance = new NumberDeserializer();

    @SuppressWarnings("unchecked")
    public <T> T deserialze(DefaultJSONParser parser, Type clazz, Object fieldName) {
        final JSONLexer lexer = parser.lexer;

        if (lexer.token() == JSONToken.LITERAL_INT) {
            // For double targets the literal text is parsed directly, so a long value never sits
            // in between.
            if (clazz == double.class || clazz == Double.class) {
                final String val = lexer.numberString();
                lexer.nextToken(JSONToken.COMMA);
                return (T) Double.valueOf(Double.parseDouble(val));
            }

            // Short and byte results are cast from the long and wrap silently: 70000 becomes 4464
            // as a short.
            long longValue = lexer.longValue();
            lexer.nextToken(JSONToken.COMMA);

            if (clazz == short.class || clazz == Short.class) {
                return (T) Short.valueOf((short) longValue);
            }

            if (clazz == byte.class || clazz == Byte.class) {
                return (T) Byte.valueOf((byte) longValue);
            }

            // An integer literal that fits in an int comes back as an Integer whatever else was
            // asked for; 3000000000 exceeds Integer.MAX_VALUE and comes back as a Long.
            if (longValue >= Integer.MIN_VALUE && longValue <= Integer.MAX_VALUE) {
                return (T) Integer.valueOf((int) longValue);
            }
            return (T) Long.valueOf(longValue);
        }

        if (lexer.token() == JSONToken.LITERAL_FLOAT) {
            if (clazz == double.class || clazz == Double.class) {
                final String val = lexer.numberString();
                lexer.nextToken(JSONToken.COMMA);
                return (T) Double.valueOf(Double.parseDouble(val));
            }

            BigDecimal decimalValue = lexer.decimalValue();
            lexer.nextToken(JSONToken.COMMA);

            if (clazz == short.class || clazz == Short.class) {
                return (T) Short.valueOf(decimalValue.shortValue());
            }

            if (clazz == byte.class || clazz == Byte.class) {
                return (T) Byte.valueOf(decimalValue.byteValue());
            }

            // Any other target, float included, receives the BigDecimal itself.
            return (T) decimalValue;
        }

        // A non-literal token, such as a quoted string, goes through the full parser. A null
        // result yields null for every target, primitive ones included.
        Object value = parser.parse();
        if (value == null) {
            return null;
        }
        if (clazz == double.class || clazz == Double.class) {
            return (T) TypeUtils.castToDouble(value);
        }

        if (clazz == short.class || clazz == Short.class) {
            return (T) TypeUtils.castToShort(value);
        }

        if (clazz == byte.class || clazz == Byte.class) {
            return (T) TypeUtils.castToByte(value);
        }

        return (T) TypeUtils.castToBigDecimal(value);
    }

    /**
     * Tells the parser that an integer literal is the token this deserializer expects to start
     * from.
     */
    public int getFastMatchToken() {
        return JSONToken.LITERAL_INT;
    }
}
