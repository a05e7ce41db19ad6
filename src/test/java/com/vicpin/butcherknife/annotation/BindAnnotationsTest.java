/*
 * Compiles short source strings with the system Java compiler, running annotation processing only,
 * and checks what the four bind annotations keep and what they reject. compile wraps a source in
 * an in-memory file that begins with imports, puts the annotation classes and these test classes
 * on the classpath, adds a processor if one is passed, and returns the error codes. read passes
 * compile a processor that writes one line for each annotation on the fields of a named class,
 * listing every member with its given or default value, and it asserts that the compile had no
 * errors. Each test compares those lines or codes with an expected list.
 */
package com.vicpin.butcherknife.annotation;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.util.ElementFilter;
import javax.lang.model.util.Elements;
import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;
import org.junit.Test;

/**
 * Class:  BindAnnotationsTest
 * <p/>
 * Compiles small sources with the system Java compiler and reads the annotations with a processor, as a processor does.
 */
public class BindAnnotationsTest {
    // Annotated here to show that CLASS retention records them but hides them from reflection.
    @BindText(id = 1) String text;
    @BindBool(id = 2) boolean bool;
    @BindDate(id = 3, format = 4) long date;
    @BindImage(id = 5) File image;

    @Test
    public void bindTextTakesGivenValuesOrDefaults() {
        // The given line shows each value as passed; the left line shows the defaults, such as
        // template=0 and isHtml=false.
        assertEquals(Arrays.asList("given: id=1 template=2 visibilityIfEmpty=8 isHtml=true observeChanges=true",
                "left: id=3 template=0 visibilityIfEmpty=0 isHtml=false observeChanges=false"), read("T", "class T {"
                + " @BindText(id = 1, template = 2, visibilityIfEmpty = 8, isHtml = true, observeChanges = true) String given;"
                + " @BindText(id = 3) String left; }"));
    }

    @Test
    public void bindBoolTakesGivenValuesOrDefaults() {
        assertEquals(Arrays.asList("given: id=1 observeChanges=true toggleOnClick=true",
                "left: id=2 observeChanges=false toggleOnClick=false"), read("T", "class T {"
                + " @BindBool(id = 1, observeChanges = true, toggleOnClick = true) boolean given;"
                + " @BindBool(id = 2) boolean left; }"));
    }

    @Test
    public void bindDateTakesGivenValuesOrDefaults() {
        // format has no default, so the left field must still give it; only template and
        // visibilityIfEmpty fall back to 0.
        assertEquals(Arrays.asList("given: id=1 format=2 template=3 visibilityIfEmpty=8",
                "left: id=4 format=5 template=0 visibilityIfEmpty=0"), read("T", "class T {"
                + " @BindDate(id = 1, format = 2, template = 3, visibilityIfEmpty = 8) long given;"
                + " @BindDate(id = 4, format = 5) long left; }"));
    }

    @Test
    public void bindImageTakesGivenValuesOrDefaults() {
        // The left field is a String, so nothing here limits which field types BindImage accepts;
        // its defaults include cropped=true and cornerType=ALL.
        assertEquals(Arrays.asList("given: id=1 placeholder=2 cropped=false isFile=true isCircle=true"
                + " cornerType=BOTTOM_LEFT cornerRadius=3 cornerMargin=4 visibilityIfEmpty=8",
                "left: id=5 placeholder=0 cropped=true isFile=false isCircle=false"
                + " cornerType=ALL cornerRadius=0 cornerMargin=0 visibilityIfEmpty=0"), read("T", "class T {"
                + " @BindImage(id = 1, placeholder = 2, cropped = false, isFile = true, isCircle = true,"
                + " cornerType = CornerType.BOTTOM_LEFT, cornerRadius = 3, cornerMargin = 4, visibilityIfEmpty = 8) File given;"
                + " @BindImage(id = 5) String left; }"));
    }

    @Test
    public void requiredMembersAndFieldTargetAreEnforced() {
        // Five errors: one each for BindText, BindBool and BindImage without id, and two for
        // BindDate, which needs both id and format.
        assertEquals(Collections.nCopies(5, "compiler.err.annotation.missing.default.value"), compile("class T {"
                + " @BindText String a; @BindBool boolean b; @BindDate(format = 1) long c; @BindDate(id = 1) long d;"
                + " @BindImage String e; }", null));
        // Four errors, one for each annotation placed on a method instead of a field.
        assertEquals(Collections.nCopies(4, "compiler.err.annotation.type.not.applicable"), compile("class T {"
                + " @BindText(id = 1) void a() {} @BindBool(id = 1) void b() {}"
                + " @BindDate(id = 1, format = 2) void c() {} @BindImage(id = 1) void d() {} }", null));
    }

    @Test
    public void valuesAreRecordedInTheClassFileButHiddenFromReflection() throws Exception {
        // The snippet only gives the compiler something to compile; the fields are read from this
        // test's class file on the classpath, so four lines prove the values were recorded.
        assertEquals(4, read(getClass().getName(), "class U {}").size());
        for (String name : Arrays.asList("text", "bool", "date", "image")) {
            // The field name is the assertion message, so a failure shows which field still has
            // annotations at run time.
            assertEquals(name, 0, getClass().getDeclaredField(name).getAnnotations().length);
        }
    }

    // Compiles the source and lists each annotation on the fields of the named class, with its values and defaults.
    static List<String> read(final String className, String source) {
        // The processor fills this list while compile runs the task, so it is complete when
        // compile returns.
        final List<String> found = new ArrayList<>();
        assertEquals(Collections.emptyList(), compile(source, new AbstractProcessor() {
            @Override
            public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment round) {
                // The final round has nothing to read; returning false leaves the annotations
                // unclaimed.
                if (round.processingOver()) {
                    return false;
                }
                Elements elements = processingEnv.getElementUtils();
                for (VariableElement field : ElementFilter.fieldsIn(elements.getTypeElement(className).getEnclosedElements())) {
                    for (AnnotationMirror annotation : field.getAnnotationMirrors()) {
                        // Members left out of the annotation come back here with their declared
                        // defaults, which is where the left lines get their values.
                        Map<? extends ExecutableElement, ? extends AnnotationValue> values = elements.getElementValuesWithDefaults(annotation);
                        String line = field.getSimpleName() + ":";
                        // Members come in the order the annotation type declares them, and the
                        // expected strings follow that order; an enum value prints as its constant
                        // name, for example BOTTOM_LEFT.
                        for (ExecutableElement member : ElementFilter.methodsIn(annotation.getAnnotationType().asElement().getEnclosedElements())) {
                            line += " " + member.getSimpleName() + "=" + values.get(member).getValue();
                        }
                        found.add(line);
                    }
                }
                return false;
            }

            @Override
            public Set<String> getSupportedAnnotationTypes() {
                // Asking for "*" makes the compiler call process even when the snippet, like
                // "class U {}", has no annotations.
                return Collections.singleton("*");
            }

            @Override
            public SourceVersion getSupportedSourceVersion() {
                return SourceVersion.latestSupported();
            }
        }));
        return found;
    }

    // Compiles the source against the library and these tests, with the processor if given, and returns its error codes.
    static List<String> compile(final String source, AbstractProcessor processor) {
        // The folder or jar holding the annotation classes, joined to the one holding this test
        // class, so snippets resolve the annotations and read can find this class.
        String classPath = BindText.class.getProtectionDomain().getCodeSource().getLocation().getPath() + File.pathSeparator
                + BindAnnotationsTest.class.getProtectionDomain().getCodeSource().getLocation().getPath();
        JavaFileObject file = new SimpleJavaFileObject(URI.create("string:///T.java"), JavaFileObject.Kind.SOURCE) {
            @Override
            public CharSequence getCharContent(boolean ignoreEncodingErrors) {
                // The imports let snippets use the annotation names and File without qualifying
                // them.
                return "import com.vicpin.butcherknife.annotation.*; import java.io.File; " + source;
            }
        };
        DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
        // -proc:only stops after processing, so no class files are written; the null arguments use
        // the standard output, file manager and class list.
        JavaCompiler.CompilationTask task = ToolProvider.getSystemJavaCompiler().getTask(null, null, diagnostics,
                Arrays.asList("-proc:only", "-classpath", classPath), null, Collections.singletonList(file));
        if (processor != null) {
            task.setProcessors(Collections.singletonList(processor));
        }
        // The boolean result is ignored; failures are read from the diagnostics instead.
        task.call();
        List<String> codes = new ArrayList<>();
        for (Diagnostic<? extends JavaFileObject> diagnostic : diagnostics.getDiagnostics()) {
            // Only errors count; warnings are dropped, so an empty list means the source was
            // accepted.
            if (diagnostic.getKind() == Diagnostic.Kind.ERROR) {
                codes.add(diagnostic.getCode());
            }
        }
        return codes;
    }
}
