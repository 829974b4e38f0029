/*
 * Adapter that casts args[0] to Strand and args[1] to BString, then forwards them with the uncast
 * args[2] to error.$lambda$_0.
 */
package ballerina.toml_0046parser._0.lambdas;

import ballerina.toml_0046parser._0.error;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;

public class ErrorLambdas {

    private ErrorLambdas(){

    }

    
    public static Object errorLambda0(Object[] args){

        return error.$lambda$_0((Strand) args[0], (BString) args[1], args[2]);

    }
    

}
