/*
 * Parses a small C program from a string with the generated lexer and parser, collects its
 * functions with FunctionVisitor, then checks the parameters of one function and the kinds of
 * main's top-level statements.
 */
package crim.analyzer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import crim.analyzer.node.InterpretableNode;
import crim.analyzer.parser.CLexer;
import crim.analyzer.parser.CParser;
import crim.analyzer.visitors.FunctionVisitor;
import crim.analyzer.visitors.InstructionVisitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.junit.jupiter.api.Test;

class ParserTest {

	@Test
	void functionsParametersAndBodyNodes() {
		// The source uses each statement form once in main, and a global array is passed to an
		// array parameter.
		String c = "#include <stdio.h>\nint g;\nint tab[4];\n"
				+ "void fill(int a[], float v) { a[0] = v; }\n"
				+ "int main() {\n int x;\n x = 1 % 2;\n while (x < 3) { x = x + 1; }\n"
				+ " for (x = 0; x < 4; x = x + 1) { tab[x] = x; }\n do { x = x - 1; } while (x > 0);\n"
				+ " if (x == 0) { g = 1; } else { g = 2; }\n"
				+ " switch (g) { case 1: { g = 3; break; } default: { g = 4; } }\n"
				+ " fill(tab, 2.5);\n return 0;\n}\n";
		CParser parser = new CParser(new CommonTokenStream(new CLexer(CharStreams.fromString(c))));
		Map<String, Function> functions = new FunctionVisitor().getFunctions(parser.compilationUnit());
		// Checked after compilationUnit has run, because the parser counts syntax errors while it
		// parses.
		assertEquals(0, parser.getNumberOfSyntaxErrors());

		List<Parameter> params = functions.get("fill").getParameters();
		// Each parameter is flattened to "name type isArray" so one assertion covers all three;
		// the brackets on a give type int with the array flag set.
		assertEquals("a int true", params.get(0).getName() + " " + params.get(0).getType() + " " + params.get(0).isArray());
		assertEquals("v float false", params.get(1).getName() + " " + params.get(1).getType() + " " + params.get(1).isArray());
		assertEquals(0, functions.get("main").getParametersCount());

		List<String> kinds = new ArrayList<String>();
		for (InterpretableNode n : new InstructionVisitor().getParseTreeList(functions.get("main").getNode()))
			kinds.add(n.toType());
		// Statements nested in loop or branch bodies do not appear, only main's own nine; the
		// toType strings differ in case, as "if" shows, and are compared exactly.
		assertEquals(List.of("Declaration Variable", "Assignment", "While", "For", "Do", "if", "Switch",
				"Function Call", "Return"), kinds);
	}
}
