package crim.analyzer.node;

import crim.analyzer.ExpressionValue;
import crim.analyzer.visitors.InterpreterVisitor;

import org.antlr.v4.runtime.tree.ParseTree;

public interface InterpretableNode {
		
	/**
	 * Each node calls the visitor overload for its own class.
	 */
	void accept(InterpreterVisitor visiter);
	/**
	 * Each node decides whether to store, overwrite or ignore the value.
	 */
	void addData(ExpressionValue data);
	
	/**
	 * Return a clone of this node. This may be necessary for exploration and having different branches 
	 * can use the same node
	 * 
	 * @return a clone of this node
	 */
	InterpretableNode clone();
	
	ParseTree getNode();
	
	/**
	 * @return a readable name of the kind of node
	 */
	String toType();
	/**
	 * 
	 * @return a string of the form line:type
	 */
	public String toString();
	/**
	 * 
	 * @return the source line of the node, or 0 if there is none
	 */
	int getLine();
}
