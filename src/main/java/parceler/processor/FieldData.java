/*
 * Describes one @Arg field for parcel code generation: the key it is stored under, the field
 * element, an optional converter type and an optional flag set after construction.
 */
package parceler.processor;

import javax.lang.model.element.VariableElement;

import codegen.TypeRef;

public class FieldData {

    public String key;

    public TypeRef converter;

    public boolean optional;

    public VariableElement variable;

    public FieldData(String key, VariableElement variable, TypeRef converter) {
        this.key = key;
        this.variable = variable;
        this.converter = converter;
    }

    public TypeRef getConverter() {
        return converter;
    }

    public String getKey() {
        return key;
    }

    public VariableElement getVariable() {
        return variable;
    }

    public boolean isOptional() {
        return optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    /**
     * Debug text only; the converter is not included.
     */
    @Override
    public String toString() {
        return "FieldData{" +
                "key='" + key + "" + optional + ", var=" + variable +
                '}';
    }
}
