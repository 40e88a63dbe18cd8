/*
 * Collects the @Arg fields of one annotated class and hands them to ParcelGenerator. parse builds
 * the model and calls collectFields, which finds the annotated fields and turns each into a
 * FieldData with its key, converter and optional flag. generate must follow parse, since a model
 * made with the constructor alone has an empty field list.
 */
package parceler.processor;

import com.lzh.compiler.parceler.annotation.Arg;
import com.lzh.compiler.parceler.annotation.Converter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.MirroredTypeException;

import codegen.ClassRef;
import codegen.TypeRef;
import generator.ParcelGenerator;
import utils.Utils;

public class ParcelModel {

    public TypeElement element;

    public List<FieldData> fields = new ArrayList<FieldData>();

    public ParcelModel(TypeElement element) {
        this.element = element;
    }

    public static ParcelModel parse(TypeElement element) throws IOException {
        ParcelModel parcelable = new ParcelModel(element);
        parcelable.collectFields();
        return parcelable;
    }

    public void generate() throws IOException {
        new ParcelGenerator(fields, element).generate();
    }

    /**
     * 返回包含有{@link com.lzh.compiler.parceler.annotation.Arg}注解的字段列表。
     */
    public final List<VariableElement> findArgFields(TypeElement element) {
        // Scans only the class's direct members in the order getEnclosedElements returns them;
        // inherited fields are not visited.
        List<VariableElement> list = new ArrayList<VariableElement>();
        List<? extends Element> enclosedElements = element.getEnclosedElements();
        for (Element enclosedElement : enclosedElements) {
            if (enclosedElement.getKind().isField() && enclosedElement.getAnnotation(Arg.class) != null) {
                list.add((VariableElement) enclosedElement);
            }
        }
        return list;
    }

    public final TypeRef resolveConverter(VariableElement variable) {
        // Reading annotation.value() as a Class throws MirroredTypeException when the converter
        // class is not yet compiled, as is usual during annotation processing; the type mirror
        // carried by the exception names the same type. Returns null without @Converter.
        Converter annotation = variable.getAnnotation(Converter.class);
        if (annotation != null) {
            try {
                return ClassRef.get(annotation.value());
            } catch (MirroredTypeException mte) {
                return TypeRef.get(mte.getTypeMirror());
            }
        }
        return null;
    }

    public final FieldData createFieldData(VariableElement variable) {
        // Key is the Arg value, or the field's simple name when Utils.isEmpty reports the value
        // empty: @Arg("uid") on userId gives uid, otherwise userId. annotation is dereferenced, so
        // only fields from findArgFields may be passed.
        Arg annotation = variable.getAnnotation(Arg.class);
        FieldData fieldData = new FieldData(Utils.isEmpty(annotation.value()) ? variable.getSimpleName().toString() : annotation.value(), variable, resolveConverter(variable));
        fieldData.setOptional(Utils.isOptional(variable));
        return fieldData;
    }

    /**
     * Appends to fields, so a second call adds every field again; parse calls it once. Fields
     * sharing a key are both kept.
     */
    public final void collectFields() throws IOException {
        List<VariableElement> fields = findArgFields(element);
        for (VariableElement field : fields) {
            FieldData fieldData = createFieldData(field);
            this.fields.add(fieldData);
        }
    }

    public List<FieldData> getFields() {
        return fields;
    }
}
