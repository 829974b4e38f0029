/*
 * Routes a call, given as a function name string plus an argument array, to the matching static
 * method in the module's parser classes, always passing the strand through first. Each case
 * unpacks args by position and casts every element it reads to the type that method expects,
 * converting integer parameters with TypeChecker.anyToInt. The caller must therefore supply args
 * in the target method's order and with at least as many elements as that case reads. A shorter
 * array raises ArrayIndexOutOfBoundsException and a wrong element type raises ClassCastException.
 * Names with no case end in a thrown runtime error, not a returned value.
 */
package ballerina.toml_0046parser._0.creators;

import ballerina.toml_0046parser._0.$_init;
import ballerina.toml_0046parser._0.array;
import ballerina.toml_0046parser._0.digits;
import ballerina.toml_0046parser._0.error;
import ballerina.toml_0046parser._0.pair;
import ballerina.toml_0046parser._0.parser;
import ballerina.toml_0046parser._0.string;
import ballerina.toml_0046parser._0.table;
import ballerina.toml_0046parser._0.utils;

public class function_calls {
    /**
     * Returns whatever the target method returns, as Object, so callers cast or type-check the
     * result themselves; elements past the last index a case reads are ignored.
     */
    public static java.lang.Object call(io.ballerina.runtime.internal.scheduling.Strand strand, java.lang.String functionName, java.lang.Object[] args) {
        switch (functionName) {
            // This case and the two at the end take only the strand and read no element of args,
            // so an empty array is enough for them.
            case "$gen$&0046&0060init&0062":
                return $_init.$gen$_0046_0060init_0062_2(strand);
            case "$arrayTable_keyName":
                // Table helpers take the parser object and a MapValueImpl, the concrete map class,
                // so a map of another implementation fails the cast here.
                return table.$arrayTable_keyName(strand, (io.ballerina.runtime.api.values.BObject) args[0], (io.ballerina.runtime.internal.values.MapValueImpl) args[1]);
            case "$arrayValue_tempArray":
                return array.$arrayValue_tempArray(strand, (io.ballerina.runtime.api.values.BObject) args[0]);
            case "$array_tempArray":
                return array.$array_tempArray(strand, (io.ballerina.runtime.api.values.BObject) args[0]);
            case "$checkToken_customMessage":
                // args[1] is passed without a cast, so it accepts any object; the same holds for
                // uncast positions in checkToken, generateExpectError, generateGrammarError,
                // verifyKey and processTypeCastingError.
                return utils.$checkToken_customMessage(strand, (io.ballerina.runtime.api.values.BObject) args[0], args[1]);
            case "$checkToken_expectedTokens":
                return utils.$checkToken_expectedTokens(strand, (io.ballerina.runtime.api.values.BObject) args[0]);
            case "$generateDuplicateError_valueType":
                return error.$generateDuplicateError_valueType(strand, (io.ballerina.runtime.api.values.BObject) args[0], (io.ballerina.runtime.api.values.BString) args[1]);
            case "$generateGrammarError_context":
                return error.$generateGrammarError_context(strand, (io.ballerina.runtime.api.values.BObject) args[0], (io.ballerina.runtime.api.values.BString) args[1], args[2]);
            case "$generateGrammarError_expected":
                return error.$generateGrammarError_expected(strand, (io.ballerina.runtime.api.values.BObject) args[0], (io.ballerina.runtime.api.values.BString) args[1]);
            case "$inlineTable_isStart":
                return table.$inlineTable_isStart(strand, (io.ballerina.runtime.api.values.BObject) args[0], (io.ballerina.runtime.internal.values.MapValueImpl) args[1]);
            case "$inlineTable_tempTable":
                return table.$inlineTable_tempTable(strand, (io.ballerina.runtime.api.values.BObject) args[0]);
            // Unlike its neighbours, this case takes no parser object first: args[0] is a BString
            // and args[1] is passed uncast.
            case "$lambda$_0":
                return error.$lambda$_0(strand, (io.ballerina.runtime.api.values.BString) args[0], args[1]);
            // The moduleExecute, moduleInit and moduleStart cases likewise read no arguments and
            // forward only the strand to $_init.
            case "$moduleExecute":
                return $_init.$moduleExecute(strand);
            case "$moduleInit":
                return $_init.$moduleInit(strand);
            case "$moduleStart":
                return $_init.$moduleStart(strand);
            case "$number_fractional":
                return digits.$number_fractional(strand, (io.ballerina.runtime.api.values.BObject) args[0], (io.ballerina.runtime.api.values.BString) args[1]);
            case "$standardTable_keyName":
                return table.$standardTable_keyName(strand, (io.ballerina.runtime.api.values.BObject) args[0], (io.ballerina.runtime.internal.values.MapValueImpl) args[1]);
            case "$time_datePrefixed":
                return digits.$time_datePrefixed(strand, (io.ballerina.runtime.api.values.BObject) args[0], (io.ballerina.runtime.api.values.BString) args[1], (io.ballerina.runtime.api.values.BString) args[2]);
            case "array":
                // array and arrayValue expect args[1] as the internal ArrayValue class, so an
                // array value of another implementation is rejected by the cast.
                return array.array(strand, (io.ballerina.runtime.api.values.BObject) args[0], (io.ballerina.runtime.internal.values.ArrayValue) args[1]);
            case "arrayTable":
                return table.arrayTable(strand, (io.ballerina.runtime.api.values.BObject) args[0], (io.ballerina.runtime.internal.values.MapValueImpl) args[1], (io.ballerina.runtime.api.values.BString) args[2]);
            case "arrayValue":
                return array.arrayValue(strand, (io.ballerina.runtime.api.values.BObject) args[0], (io.ballerina.runtime.internal.values.ArrayValue) args[1]);
            case "buildTOMLObject":
                return utils.buildTOMLObject(strand, (io.ballerina.runtime.api.values.BObject) args[0], (io.ballerina.runtime.internal.values.MapValueImpl) args[1]);
            case "checkDate":
                // args[2] goes through anyToInt, not a cast, so a boxed Long such as 12L arrives
                // as the long 12; the BString arguments around it are plain casts.
                return digits.checkDate(strand, (io.ballerina.runtime.api.values.BObject) args[0], (io.ballerina.runtime.api.values.BString) args[1], io.ballerina.runtime.internal.TypeChecker.anyToInt(args[2]), (io.ballerina.runtime.api.values.BString) args[3]);
            case "checkEmptyInteger":
                return pair.checkEmptyInteger(strand, (io.ballerina.runtime.api.values.BObject) args[0]);
            case "checkExtensionOfInlineTable":
                return table.checkExtensionOfInlineTable(strand, (io.ballerina.runtime.api.values.BObject) args[0], (io.ballerina.runtime.api.values.BString) args[1]);
            case "checkTime":
                // Both args[2] and args[3] are converted with anyToInt, so this case reads five
                // elements, indices 0 through 4.
                return digits.checkTime(strand, (io.ballerina.runtime.api.values.BObject) args[0], (io.ballerina.runtime.api.values.BString) args[1], io.ballerina.runtime.internal.TypeChecker.anyToInt(args[2]), io.ballerina.runtime.internal.TypeChecker.anyToInt(args[3]), (io.ballerina.runtime.api.values.BString) args[4]);
            case "checkToken":
                return utils.checkToken(strand, (io.ballerina.runtime.api.values.BObject) args[0], args[1], (io.ballerina.runtime.api.values.BString) args[2]);
            case "date":
                return digits.date(strand, (io.ballerina.runtime.api.values.BObject) args[0], (io.ballerina.runtime.api.values.BString) args[1]);
            case "dataValue":
                return pair.dataValue(strand, (io.ballerina.runtime.api.values.BObject) args[0]);
            case "generateDuplicateError":
                return error.generateDuplicateError(strand, (io.ballerina.runtime.api.values.BObject) args[0], (io.ballerina.runtime.api.values.BString) args[1], (io.ballerina.runtime.api.values.BString) args[2]);
            case "generateExpectError":
                return error.generateExpectError(strand, (io.ballerina.runtime.api.values.BObject) args[0], args[1], args[2]);
            case "generateGrammarError":
                // generateGrammarError reads four elements: the object, a BString, then two uncast
                // values.
                return error.generateGrammarError(strand, (io.ballerina.runtime.api.values.BObject) args[0], (io.ballerina.runtime.api.values.BString) args[1], args[2], args[3]);
            case "getODT":
                return digits.getODT(strand, (io.ballerina.runtime.api.values.BObject) args[0], (io.ballerina.runtime.api.values.BString) args[1]);
            case "getTomlKey":
                return table.getTomlKey(strand, (io.ballerina.runtime.api.values.BObject) args[0]);
            case "inlineTable":
                // args[2] is cast to java.lang.Boolean, so it must be a Boolean object; a Long or
                // a string here fails the cast.
                return table.inlineTable(strand, (io.ballerina.runtime.api.values.BObject) args[0], (io.ballerina.runtime.internal.values.MapValueImpl) args[1], (java.lang.Boolean) args[2]);
            case "keyValue":
                return pair.keyValue(strand, (io.ballerina.runtime.api.values.BObject) args[0], (io.ballerina.runtime.internal.values.MapValueImpl) args[1]);
            case "multiBasicString":
                return string.multiBasicString(strand, (io.ballerina.runtime.api.values.BObject) args[0]);
            case "multiLiteralString":
                return string.multiLiteralString(strand, (io.ballerina.runtime.api.values.BObject) args[0]);
            case "number":
                return digits.number(strand, (io.ballerina.runtime.api.values.BObject) args[0], (io.ballerina.runtime.api.values.BString) args[1], (java.lang.Boolean) args[2]);
            case "parse":
                // parse is the only case whose first element is an ArrayValue, not a parser
                // object; args[1] must be a Boolean.
                return parser.parse(strand, (io.ballerina.runtime.internal.values.ArrayValue) args[0], (java.lang.Boolean) args[1]);
            case "processInteger":
                // The second element passes through anyToInt, so for example 7L reaches
                // pair.processInteger as 7.
                return pair.processInteger(strand, (io.ballerina.runtime.api.values.BObject) args[0], io.ballerina.runtime.internal.TypeChecker.anyToInt(args[1]));
            case "processTypeCastingError":
                return utils.processTypeCastingError(strand, (io.ballerina.runtime.api.values.BObject) args[0], args[1]);
            case "standardTable":
                return table.standardTable(strand, (io.ballerina.runtime.api.values.BObject) args[0], (io.ballerina.runtime.internal.values.MapValueImpl) args[1], (io.ballerina.runtime.api.values.BString) args[2]);
            case "time":
                return digits.time(strand, (io.ballerina.runtime.api.values.BObject) args[0], (io.ballerina.runtime.api.values.BString) args[1], (io.ballerina.runtime.api.values.BString) args[2], (java.lang.Boolean) args[3]);
            case "timeOffset":
                return digits.timeOffset(strand, (io.ballerina.runtime.api.values.BObject) args[0], (io.ballerina.runtime.api.values.BString) args[1], (java.lang.Boolean) args[2]);
            case "verifyKey":
                return table.verifyKey(strand, (io.ballerina.runtime.api.values.BObject) args[0], args[1]);
            case "verifyTableKey":
                return table.verifyTableKey(strand, (io.ballerina.runtime.api.values.BObject) args[0], (io.ballerina.runtime.api.values.BString) args[1]);
            // These two cases, like the first one, read no elements of args.
            case "$gen$&0046&0060start&0062":
                return $_init.$gen$_0046_0060start_0062_2(strand);
            case "$gen$&0046&0060stop&0062":
                return $_init.$gen$_0046_0060stop_0062_2(strand);
            // The message is the literal prefix followed by the requested name, so a call with
            // "foo" throws an error reading No such function: foo.
            default:
                throw new io.ballerina.runtime.internal.values.ErrorValue(io.ballerina.runtime.api.utils.StringUtils.fromString(new java.lang.StringBuilder("No such function: ").append(functionName).toString()));
        }
    }
}
