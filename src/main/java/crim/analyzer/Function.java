/*
 * Mutable record of a parsed function: its name, its ANTLR parse-tree node and its parameters in
 * the order addParameter was called. FunctionRepresentant copies the name and shares the parameter
 * list, leaving the parse tree behind.
 */
package crim.analyzer;

import java.util.LinkedList;
import java.util.List;

import org.antlr.v4.runtime.tree.ParseTree;

public class Function {
	String name = null;
	ParseTree node = null;
	List<Parameter> parameters = new LinkedList<Parameter>();

	public Function() {
	}

	public String getName() {
		return name;
	}

	public ParseTree getNode() {
		return node;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNode(ParseTree node) {
		this.node = node;
	}

	public void addParameter(String paramType, String paramName, boolean isArray) {
		this.parameters.add(new Parameter(paramType, paramName, isArray));
	}

	public List<Parameter> getParameters() {
		return parameters;
	}

	public int getParametersCount() {
		return parameters.size();
	}
}
