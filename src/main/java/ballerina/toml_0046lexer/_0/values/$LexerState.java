package ballerina.toml_0046lexer._0.values;

import ballerina.toml_0046lexer.constants.strings.IndexKey;
import ballerina.toml_0046lexer.constants.strings.LineKey;
import ballerina.toml_0046lexer.constants.strings.LineNumberKey;
import ballerina.toml_0046parser.constants.strings.ContextKey;
import ballerina.toml_0046parser.constants.strings.EmptyString;
import ballerina.toml_0046parser.constants.strings.ExpressionKeyName;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.util.concurrent.locks.ReentrantLock;

public class $LexerState extends AbstractObjectValue implements BObject {

    BString line;

    long lineNumber;

    /**
     * Where the next scan starts on line. The lexer reads it as an int and writes it after each
     * token.
     */
    long index;

    /**
     * Compared by scan against the context constants to choose a scanning routine.
     */
    BString context;

    public ReentrantLock lock = new ReentrantLock();

    /**
     * Uses setOnInitialization, which skips the update check that set runs. Starting in key
     * context means the first token of the input is read as a key.
     */
    public Object initialize(Strand $strand) {
        this.setOnInitialization(LineKey.text, EmptyString.text);
        this.setOnInitialization(LineNumberKey.text, 0L);
        this.setOnInitialization(IndexKey.text, 0L);
        this.setOnInitialization(ContextKey.text, ExpressionKeyName.text);
        return null;
    }

    public Object setLine(Strand $strand, BString line, long lineNumber) {
        // A new line is read from its first character on
        this.set(IndexKey.text, 0L);
        this.set(LineKey.text, line);
        this.set(LineNumberKey.text, lineNumber);
        return null;
    }

    public $LexerState(Type type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "$init$":
                initialize(strand);
                return null;
            case "setLine":
                // The line number argument is converted with anyToInt, so any integer-like value
                // is accepted.
                setLine(strand, (BString) args[0], TypeChecker.anyToInt(args[1]));
                return null;
            default:
                break;
        }
        // An unknown method name throws instead of returning an error value.
        throw new ErrorValue(StringUtils.fromString("No such method: " + name));
    }

    @Override
    public Object get(BString fieldName) {
        return get(fieldName.getValue());
    }

    public Object get(String fieldName) {
        switch (fieldName) {
            // lineNumber and index are returned boxed as Long.
            case "line":
                return line;
            case "lineNumber":
                return lineNumber;
            case "index":
                return index;
            case "context":
                return context;
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    @Override
    public void set(BString fieldName, Object value) {
        String fieldNameStr = fieldName.getValue();
        // The runtime's field update check runs before the assignment.
        checkFieldUpdate(fieldNameStr, value);
        set(fieldNameStr, fieldName, value);
    }

    protected void set(String fieldName, BString fieldNameBString, Object value) {
        switch (fieldName) {
            case "line":
                // A value that is not a BString fails here with a ClassCastException.
                line = (BString) value;
                return;
            case "lineNumber":
                lineNumber = TypeChecker.anyToInt(value);
                return;
            case "index":
                // anyToInt converts the value, so the lexer's long index arrives unchanged.
                index = TypeChecker.anyToInt(value);
                return;
            case "context":
                context = (BString) value;
                return;
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    /**
     * Assigns without the update check of set, for use while the object is being initialized.
     */
    public void setOnInitialization(BString fieldName, Object value) {
        set(fieldName.getValue(), fieldName, value);
    }
}
