/*
 * Runs the module's $moduleInit and then parse, both called by name through function_calls on one
 * strand, with the file's lines passed as a Ballerina string array plus a boolean flag. An error
 * result is printed with its type name, message and details, and the process exits with status 1;
 * any other result is printed as text.
 */
import ballerina.toml_0046parser._0.creators.function_calls;
import ballerina.toml_0046parser.constants.array_types.StringArrayType;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BListInitialValueEntry;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Parses a TOML file with toml.parser, as a Ballerina caller does, and prints the document as JSON text.
 * Usage: java -cp target/classes example/ParseToml.java FILE [--offset-date-time]
 */
public class ParseToml {
    public static void main(String[] args) throws Exception {
        BListInitialValueEntry[] lines = Files.readAllLines(Path.of(args[0])).stream()
                .map(line -> new ListInitialValueEntry.ExpressionEntry(StringUtils.fromString(line)))
                .toArray(BListInitialValueEntry[]::new);
        // The flag is true only when the second argument is exactly --offset-date-time; any other
        // extra argument is ignored.
        boolean parseOffsetDateTime = args.length > 1 && args[1].equals("--offset-date-time");

        Strand strand = new Strand();
        Object result = function_calls.call(strand, "$moduleInit", new Object[0]);
        // A non-null init result skips parse and goes straight to the error check below.
        if (result == null) {
            result = function_calls.call(strand, "parse",
                    new Object[]{ new ArrayValueImpl(StringArrayType.type, lines), parseOffsetDateTime });
        }
        if (result instanceof BError error) {
            System.out.println(error.getType().getName() + ": " + error.getErrorMessage() + " " + error.getDetails());
            System.exit(1);
        }
        System.out.println(result);
    }
}
