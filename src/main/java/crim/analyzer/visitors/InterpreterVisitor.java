/*
 * Declares one visit overload per interpretable node kind. The kinds cover assignments,
 * declarations, control flow, function calls and exits, arithmetic, comparison and logical
 * operators, and array access. An implementation evaluates the nodes that the statement and
 * expression visitors build. Overloads are chosen by the compile-time type of the argument, so a
 * node must be passed as its exact class to reach its own method.
 */
package crim.analyzer.visitors;

import crim.analyzer.node.AssignmentNode;
import crim.analyzer.node.BreakNode;
import crim.analyzer.node.ContinueNode;
import crim.analyzer.node.DeclarationArrayNode;
import crim.analyzer.node.DeclarationVariableNode;
import crim.analyzer.node.DoNode;
import crim.analyzer.node.ExitFunctionNode;
import crim.analyzer.node.ForNode;
import crim.analyzer.node.FunctionCallNode;
import crim.analyzer.node.IfNode;
import crim.analyzer.node.ReturnNode;
import crim.analyzer.node.SwitchNode;
import crim.analyzer.node.WhileNode;
import crim.analyzer.node.expression.AdditionNode;
import crim.analyzer.node.expression.ArrayCallNode;
import crim.analyzer.node.expression.BoolAndNode;
import crim.analyzer.node.expression.BoolEqualNode;
import crim.analyzer.node.expression.BoolGreaterNode;
import crim.analyzer.node.expression.BoolGreaterOrEqualNode;
import crim.analyzer.node.expression.BoolLessNode;
import crim.analyzer.node.expression.BoolLessOrEqualNode;
import crim.analyzer.node.expression.BoolNotEqualNode;
import crim.analyzer.node.expression.BoolOrNode;
import crim.analyzer.node.expression.DivisionNode;
import crim.analyzer.node.expression.ModuloNode;
import crim.analyzer.node.expression.MultiplicationNode;
import crim.analyzer.node.expression.SubstractionNode;
import crim.analyzer.node.expression.UnaryNode;

public interface InterpreterVisitor {
	/**
	 * Adding a node kind means adding an overload here, and every implementing class must then
	 * define it.
	 */
	void visit(AssignmentNode en);

	void visit(DeclarationVariableNode en);

	void visit(AdditionNode en);

	void visit(SubstractionNode en);

	void visit(MultiplicationNode en);

	void visit(DivisionNode en);

	void visit(ModuloNode en);

	void visit(UnaryNode en);

	void visit(BoolEqualNode en);

	void visit(BoolGreaterOrEqualNode en);

	void visit(BoolGreaterNode en);

	void visit(BoolLessNode en);

	void visit(BoolLessOrEqualNode en);

	void visit(BoolNotEqualNode en);

	void visit(IfNode en);

	void visit(WhileNode en);

	void visit(DoNode en);

	void visit(ForNode en);

	void visit(BreakNode en);

	void visit(SwitchNode en);

	void visit(ContinueNode en);

	void visit(FunctionCallNode en);

	void visit(ExitFunctionNode en);

	void visit(ReturnNode en);

	void visit(BoolOrNode en);

	void visit(BoolAndNode en);

	void visit(DeclarationArrayNode en);

	void visit(ArrayCallNode en);
}
