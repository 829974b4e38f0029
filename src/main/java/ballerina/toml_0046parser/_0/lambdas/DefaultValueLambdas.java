/*
 * Static adapters that each take one Object[] argument array, cast its elements by position, and
 * forward them to a single function in the utils, table, error, digits or array class. Each
 * returns that function's result unchanged. Every adapter casts element 0 to a Strand and element
 * 1 to a BObject. Later elements, when used, are cast to MapValueImpl or BString or passed on as
 * plain Object. No adapter keeps state, so callers may invoke them in any order.
 */
package ballerina.toml_0046parser._0.lambdas;

import ballerina.toml_0046parser._0.array;
import ballerina.toml_0046parser._0.digits;
import ballerina.toml_0046parser._0.error;
import ballerina.toml_0046parser._0.table;
import ballerina.toml_0046parser._0.utils;

import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class DefaultValueLambdas {

    /**
     * Private so that the class is used only through its static methods.
     */
    private DefaultValueLambdas(){

    }

    
    /**
     * A wrong element type throws ClassCastException, and a too-short array throws
     * ArrayIndexOutOfBoundsException, before the target function runs. Here args[2] is passed on
     * without a cast.
     */
    public static Object checkTokenCustomMessage(Object[] args){

        return utils.$checkToken_customMessage((Strand) args[0], (BObject) args[1], args[2]);

    }
    
    
    public static Object checkTokenExpectedTokens(Object[] args){

        return utils.$checkToken_expectedTokens((Strand) args[0], (BObject) args[1]);

    }
    
    
    public static Object arrayTableKeyName(Object[] args){

        return table.$arrayTable_keyName((Strand) args[0], (BObject) args[1], (MapValueImpl) args[2]);

    }
    
    
    public static Object standardTableKeyName(Object[] args){

        return table.$standardTable_keyName((Strand) args[0], (BObject) args[1], (MapValueImpl) args[2]);

    }
    
    
    public static Object inlineTableIsStart(Object[] args){

        return table.$inlineTable_isStart((Strand) args[0], (BObject) args[1], (MapValueImpl) args[2]);

    }
    
    
    public static Object inlineTableTempTable(Object[] args){

        return table.$inlineTable_tempTable((Strand) args[0], (BObject) args[1]);

    }
    
    
    /**
     * Needs four elements: args[2] must be a BString, while args[3] is forwarded as a plain
     * Object.
     */
    public static Object generateGrammarErrorContext(Object[] args){

        return error.$generateGrammarError_context((Strand) args[0], (BObject) args[1], (BString) args[2], args[3]);

    }
    
    
    public static Object generateGrammarErrorExpected(Object[] args){

        return error.$generateGrammarError_expected((Strand) args[0], (BObject) args[1], (BString) args[2]);

    }
    
    
    public static Object generateDuplicateErrorValueType(Object[] args){

        return error.$generateDuplicateError_valueType((Strand) args[0], (BObject) args[1], (BString) args[2]);

    }
    
    
    /**
     * Both args[2] and args[3] must be BString values, or the cast throws ClassCastException.
     */
    public static Object timeDatePrefixed(Object[] args){

        return digits.$time_datePrefixed((Strand) args[0], (BObject) args[1], (BString) args[2], (BString) args[3]);

    }
    
    
    public static Object numberFractional(Object[] args){

        return digits.$number_fractional((Strand) args[0], (BObject) args[1], (BString) args[2]);

    }
    
    
    public static Object arrayValueTempArray(Object[] args){

        return array.$arrayValue_tempArray((Strand) args[0], (BObject) args[1]);

    }
    
    
    public static Object arrayTempArray(Object[] args){

        return array.$array_tempArray((Strand) args[0], (BObject) args[1]);

    }
    

}
