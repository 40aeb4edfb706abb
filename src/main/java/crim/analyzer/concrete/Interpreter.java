/*
 * Runs a parsed C program concretely, using a deque of interpretable nodes as an explicit work
 * stack instead of recursing over the tree. interpreteFile parses the source with the
 * ANTLR-generated lexer and parser, declares globals, builds the function map, pushes main's
 * instructions and pops nodes until the stack is empty. Each visit method either pushes its node
 * back and has a visitor evaluate one child, or, once enough values are attached, computes a
 * result and adds it to the node now on top. Names resolve in the innermost function frame first
 * and then in the global maps. Symbolic operands produce operator trees instead of numbers.
 */
package crim.analyzer.concrete;

import crim.analyzer.CycleArray;
import crim.analyzer.ExpressionValue;
import crim.analyzer.Function;
import crim.analyzer.Parameter;
import crim.analyzer.TreeNode;
import crim.analyzer.execute.SymboExecutor;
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
import crim.analyzer.node.InterpretableNode;
import crim.analyzer.node.ReturnNode;
import crim.analyzer.node.SwitchNode;
import crim.analyzer.node.WhileNode;
import crim.analyzer.node.expression.AdditionNode;
import crim.analyzer.node.expression.ArrayCallNode;
import crim.analyzer.node.expression.BinaryExpressionNode;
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
import crim.analyzer.node.expression.UnaryExpressionNode;
import crim.analyzer.node.expression.UnaryNode;
import crim.analyzer.parser.CLexer;
import crim.analyzer.parser.CParser;
import crim.analyzer.visitors.BooleanExpressionVisitor;
import crim.analyzer.visitors.BracketIndexVisitor;
import crim.analyzer.visitors.CaseFetchVisitor;
import crim.analyzer.visitors.ConstanteVisitor;
import crim.analyzer.visitors.FunctionArgumentVisitor;
import crim.analyzer.visitors.FunctionVisitor;
import crim.analyzer.visitors.GlobalVariableVisitor;
import crim.analyzer.visitors.InstructionVisitor;
import crim.analyzer.visitors.InterpreterVisitor;
import crim.analyzer.visitors.NumericalExpressionVisitor;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.tree.ParseTree;

/**
 * Implements InterpreterVisitor, so each node's accept dispatches back into one of these visit
 * methods. The visit methods collect values, and the protected helpers such as visitIfNode and
 * visitSwitchNode decide what a collected value does.
 */
public class Interpreter implements InterpreterVisitor {
	/**
	 * Work stack whose head is the next node to run. A node waiting for an operand sits below the
	 * operand's work, so when the operand finishes, nodes.peek() is that waiting node and receives
	 * the value through addData.
	 */
	protected Deque<InterpretableNode> nodes;
	/**
	 * Global scalars by name. They are consulted only when the current local frame has no entry of
	 * that name.
	 */
	protected Map<String, ExpressionValue> globalVariables;
	/**
	 * Last value written by an assignment to a global scalar or global array element, recorded
	 * only when no local of the same name shadows it. Array elements use the key name-index-N; for
	 * example, tab[3] is stored as "tab-index-3".
	 */
	protected Map<String, ExpressionValue> assignedVariables; // to keep track
																// of what is
																// assigned
	protected Map<String, CycleArray> globalArrays;
	/**
	 * One map per active call, with the head as the current frame. Only the head is searched, so a
	 * callee never sees its caller's locals, only its own and the globals.
	 */
	protected Deque<HashMap<String, ExpressionValue>> localVariables;
	/**
	 * Array frames, pushed and popped together with localVariables so the two stacks always have
	 * the same depth.
	 */
	protected Deque<HashMap<String, CycleArray>> localArrays;

	/**
	 * Read from the displayDebugInfo configuration property, which defaults to false. It gates
	 * displayDebug only.
	 */
	protected boolean displayDebugInfo;
	/**
	 * Function name to Function. It is filled by interpreteFile or setFunctionMap and consulted
	 * for main and on every FunctionCallNode.
	 */
	protected Map<String, Function> functionMap;
	/**
	 * For each symbolic variable name, the last number handed out by getCounterForVar.
	 */
	protected Map<String, Integer> symbolicVarCounters;
	/**
	 * Every node that execute pops, in execution order.
	 */
	protected List<InterpretableNode> history;

	/**
	 * Starts with empty scopes and an empty stack. functionMap stays null until interpreteFile or
	 * setFunctionMap assigns it.
	 */
	public Interpreter() {
		nodes = new LinkedList<InterpretableNode>();
		this.globalVariables = new HashMap<String, ExpressionValue>();
		this.assignedVariables = new HashMap<String, ExpressionValue>();
		this.localVariables = new LinkedList<HashMap<String, ExpressionValue>>();
		this.globalArrays = new HashMap<String, CycleArray>();
		this.localArrays = new LinkedList<HashMap<String, CycleArray>>();
		this.displayDebugInfo = Boolean
				.parseBoolean(SymboExecutor.ConfigProperties.getProperty("displayDebugInfo",
						"false"));
		this.symbolicVarCounters = new HashMap<String, Integer>();
		this.history = new ArrayList<InterpretableNode>();
	}

	/**
	 * Stores every argument reference as given without copying, so this interpreter shares its
	 * stacks and maps with whoever supplied them, and changes made here are visible there.
	 */
	public Interpreter(Deque<InterpretableNode> nodes,
			Map<String, ExpressionValue> globalVariables,
			Map<String, ExpressionValue> assignedVariables,
			Deque<HashMap<String, ExpressionValue>> localVariables,
			Map<String, CycleArray> globalArrays,
			Deque<HashMap<String, CycleArray>> localArrays,
			boolean displayDebugInfo,
			Map<String, Integer> SymbolicVarCounters,
			Map<String, Function> functionMap, List<InterpretableNode> history) {
		this.nodes = nodes;
		this.globalVariables = globalVariables;
		this.localVariables = localVariables;
		this.assignedVariables = assignedVariables;
		this.globalArrays = globalArrays;
		this.localArrays = localArrays;
		this.displayDebugInfo = displayDebugInfo;
		this.symbolicVarCounters = SymbolicVarCounters;
		this.functionMap = functionMap;
		this.history = history;
	}

	/**
	 * Replaces the map instead of clearing it, so a map obtained earlier from
	 * getSymbolicVarCounters keeps its old counts, and numbering restarts at 0 for every name.
	 */
	public void resetSymbolicVarCounter() {
		this.symbolicVarCounters = new HashMap<String, Integer>();
	}

	/**
	 * Full run: parse, declare globals, collect functions, enter main, execute, then print main's
	 * locals, the globals and the elapsed time. An I/O failure while opening or reading the file
	 * is printed and the method returns without executing.
	 */
	public void interpreteFile(String fileName) {
		try {
			CharStream inputStream = new ANTLRInputStream(new FileInputStream(
					fileName));
			CLexer lexer = new CLexer(inputStream);

			CommonTokenStream tStream = new CommonTokenStream(lexer);
			CParser parser = new CParser(tStream);

			// Timing starts before parsing and is printed in minutes as ms / 1000 / 60. For
			// example, 90000 ms gives 90 / 60 = 1.5 minutes.
			long startTime = System.currentTimeMillis();
			System.out.println();
			ParseTree compilationUnit = parser.compilationUnit(); // entry point
			// get global variables
			GlobalVariableVisitor globalVariableVisitor = GlobalVariableVisitor
					.getInstance();

			// Now go through global declarations
			globalVariableVisitor.computeGlobalDeclarations(compilationUnit);

			List<DeclarationVariableNode> globVarList = globalVariableVisitor
					.getGlobalDeclarationVariables();
			List<DeclarationArrayNode> globArrayList = globalVariableVisitor
					.getGlobalDeclarationArrays();
			// Globals are created before main runs, scalars first and then arrays, each
			// zero-initialised through declareVariable or declareArray with isGlobal set.
			for (DeclarationVariableNode dsc : globVarList) {
				parseGlobalVariable(dsc);
			}
			for (DeclarationArrayNode dsc : globArrayList) {
				parseGlobalArray(dsc);
			}

			FunctionVisitor funcVisitor = new FunctionVisitor();
			functionMap = funcVisitor.getFunctions(compilationUnit);
			InstructionVisitor instVisitor = new InstructionVisitor();

			// main's body is flattened into its top-level instructions. Nested blocks are expanded
			// later by the visit methods of the statements that own them.
			LinkedList<InterpretableNode> highLevelInstructionList = instVisitor
					.getParseTreeList(functionMap.get("main").getNode());
			// main gets a frame here because it is not entered through FunctionCallNode. No
			// ExitFunctionNode pops this frame, so displayAllLocalVariables("main") can still read
			// it after execute returns.
			prepareLocalVariablesForNewFunction();
			appendListToStack(highLevelInstructionList);

			execute();
			displayAllLocalVariables("main");
			displayAllGlobalVariables();
			long endTime = System.currentTimeMillis();
			System.out.println("Computation took " + ((endTime - startTime)
					/ 1000.0f / 60.0f) + " minutes.");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// Push the list onto the stack so that its first element ends up on top
	// and the original order is kept
	public void appendListToStack(LinkedList<InterpretableNode> list) {
		// For example, [a, b, c] is pushed as c, b, a, leaving a on top. The list is emptied by
		// removeLast, so a caller cannot reuse it afterwards.
		while (!list.isEmpty()) {
			nodes.push(list.removeLast());
		}
	}

	/**
	 * Runs until the stack is empty. Each node is appended to history before being popped and
	 * visited, and the visit may push new nodes, including the same node again, to continue later.
	 */
	private void execute() {
		while (!nodes.isEmpty()) {
			history.add(nodes.peek());
			nodes.peek().toString();
			nodes.pop().accept(this);
		}
	}

	/**
	 * Lists globals in HashMap iteration order, which is not declaration order.
	 */
	public void displayAllGlobalVariables() {
		StringBuffer stb = new StringBuffer();
		stb.append("Global variables: \n");
		for (String key : globalVariables.keySet()) {

			stb.append(key + "=" + globalVariables.get(key).toString());
			stb.append("\n");
		}
		display(stb.toString());
	}

	/**
	 * Reads only the frame on top of localVariables. After execute that frame is main's, since
	 * main's frame is never popped.
	 */
	public void displayAllLocalVariables(String functionName) {
		StringBuffer stb = new StringBuffer();
		stb.append("Local variables for function " + functionName + " :\n");
		for (String key : localVariables.peek().keySet()) {

			stb.append(key + "=" + localVariables.peek().get(key).toString());
			stb.append("\n");
		}
		display(stb.toString());
	}

	public void pushNode(InterpretableNode node) {
		this.nodes.push(node);
	}

	public InterpretableNode peekNode() {
		return this.nodes.peek();
	}

	/**
	 * Must be balanced by removeLocalVariablesOnExitingFunction. For a call, that happens when the
	 * ExitFunctionNode pushed beneath the callee's body is visited.
	 */
	public void prepareLocalVariablesForNewFunction() {
		localVariables.push(new HashMap<String, ExpressionValue>());
		localArrays.push(new HashMap<String, CycleArray>());
	}

	public void removeLocalVariablesOnExitingFunction() {
		localVariables.pop();
		localArrays.pop();
	}

	/**
	 * Looks in the current frame first and then in the globals. A name in either scope counts as
	 * defined.
	 */
	public boolean isArrayDefined(String name) {
		CycleArray result = null;
		HashMap<String, CycleArray> localContext = localArrays.peek();
		if (localContext != null) {
			result = localContext.get(name);
		}
		if (result == null) {
			result = globalArrays.get(name);
		}
		if (result == null) {
			return false;
		}
		return true;
	}

	/**
	 * Same lookup order as getVariableValue. A name mapped to a null value is reported as
	 * undefined.
	 */
	public boolean isVariableDefined(String name) {
		ExpressionValue result = null;
		HashMap<String, ExpressionValue> localContext = localVariables.peek();
		if (localContext != null) {
			result = localContext.get(name);
		}
		if (result == null) {
			result = globalVariables.get(name);
		}
		if (result == null) {
			return false;
		}
		return true;
	}

	/**
	 * The current frame shadows globals. A name found in neither scope ends the process with
	 * status 1 instead of throwing.
	 */
	public ExpressionValue getVariableValue(String name) {
		ExpressionValue result = null;
		HashMap<String, ExpressionValue> localContext = localVariables.peek();
		if (localContext != null) {
			result = localContext.get(name);
		}
		if (result == null) {
			result = globalVariables.get(name);
		}
		if (result == null) {
			System.err.println("Variable " + name
					+ " not found in Interpreter.getVariableValue().");
			System.exit(1);
		}
		return result;
	}

	// This gets a reference to the array
	public CycleArray getArray(String name) {
		CycleArray result = null;
		HashMap<String, CycleArray> localContext = localArrays.peek();
		if (localContext != null) {
			result = localContext.get(name);
		}
		if (result == null) {
			result = globalArrays.get(name);
		}
		return result;
	}

	// This gets the value stored at an index of an array.
	public ExpressionValue getArrayValue(String name, int index) {
		// The index goes straight into the backing array, so a value outside 0..size-1 raises
		// ArrayIndexOutOfBoundsException.
		CycleArray resultArray = null;
		HashMap<String, CycleArray> localContext = localArrays.peek();
		if (localContext != null) {
			resultArray = localContext.get(name);
		}
		if (resultArray == null) {
			resultArray = globalArrays.get(name);
		}
		if (resultArray == null) {
			System.err.println("Array " + name
					+ " not found in Interpreter.getArrayValue().");

			System.exit(1);
		}
		return resultArray.getValues()[index];
	}

	// Sets the variable in the current local scope if defined there,
	// otherwise in the global scope.
	public void setVariableValue(String name, ExpressionValue value) {
		// Only updates names that already exist; it never creates one. A name in neither scope
		// ends the process with status 1, so a declaration must run before any assignment to it.
		ExpressionValue result = null;
		HashMap<String, ExpressionValue> localContext = localVariables.peek();
		if (localContext != null) {
			result = localContext.get(name);
			if (result != null) {
				localContext.put(name, value);
				return;
			}
		}
		if (result == null) {
			result = globalVariables.get(name);
			if (result != null) {
				globalVariables.put(name, value);
				return;
			}
		}
		System.err.println("Variable " + name
				+ " not found in setVariableValue()");
		System.exit(1);
	}

	// Sets the array element in the current local scope if the array is
	// defined there, otherwise in the global scope.
	public void setArrayValue(String name, int index, ExpressionValue value) {
		// The element is written into the stored CycleArray's value array in place. The index is
		// not range-checked here.
		CycleArray result = null;
		HashMap<String, CycleArray> localContext = localArrays.peek();
		if (localContext != null) {
			result = localContext.get(name);
			if (result != null) {
				localContext.get(name).getValues()[index] = value;
				return;
			}
		}
		if (result == null) {
			result = globalArrays.get(name);
			if (result != null) {
				globalArrays.get(name).getValues()[index] = value;
				return;
			}
		}
		System.err
				.println("Array " + name + " not found in setArrayValue()");
		System.exit(1);
	}

	/**
	 * Overwrites any existing global of the same name.
	 */
	public void defineGlobalVariable(String name, ExpressionValue value) {
		globalVariables.put(name, value);
	}

	public void defineGlobalArray(String name, CycleArray array) {
		globalArrays.put(name, array);
	}

	/**
	 * Does nothing when no frame is on the stack, so a local declared outside any call is silently
	 * lost.
	 */
	public void defineLocalVariable(String name, ExpressionValue value) {
		HashMap<String, ExpressionValue> localContext = localVariables.peek();
		if (localContext != null) {
			localContext.put(name, value);
		}

	}

	public void defineLocalArray(String name, CycleArray array) {
		HashMap<String, CycleArray> localContext = localArrays.peek();
		if (localContext != null) {
			localContext.put(name, array);
		}

	}

	/**
	 * The first request for a name returns 0, and each later one returns the previous value plus
	 * 1. For example, x gives 0, x gives 1, and y gives 0. The type argument does not affect the
	 * count.
	 */
	public int getCounterForVar(String SymboVar, String type) {
		int nextInt = 0;
		if (symbolicVarCounters.containsKey(SymboVar)) {
			nextInt = symbolicVarCounters.get(SymboVar) + 1;
			symbolicVarCounters.put(SymboVar, nextInt);
		} else {
			symbolicVarCounters.put(SymboVar, 0);
		}
		return nextInt;
	}

	/**
	 * Driven by the number of values collected so far. With 0, the node re-queues itself and
	 * evaluates the right-hand side in child 2. With 1, a scalar is stored, or for an array target
	 * the index is evaluated next. With 2, the array element is stored.
	 */
	@Override
	public void visit(AssignmentNode ctx) {
		switch (ctx.getDataCount()) {
		case 0:
			nodes.push(ctx);
			NumericalExpressionVisitor exVis = new NumericalExpressionVisitor();
			exVis.computeExpression(ctx.getChild(2), this);
			break;
		case 1:
			// The left-hand text decides the kind of target: any '[' means an array element, as in
			// tab[i].
			if (!ctx.getChild(0).getText().contains("[")) {// not an array
				String varName = ctx.getChild(0).getText();
				ExpressionValue value = ctx.getData();
				setVariableValue(varName, value);
				// Records the write only when the name resolved to a global, meaning it is a
				// global and the current frame has no local of that name.
				if (globalVariables.containsKey(varName) && (localVariables.peek() == null || !localVariables.peek().containsKey(varName))) {
					assignedVariables.put(varName, value);
				}
			} else {
				// Re-queued again so that, once the index value arrives, the next visit sees two
				// values and stores the element.
				nodes.push(ctx);
				NumericalExpressionVisitor exVis1 = new NumericalExpressionVisitor();
				BracketIndexVisitor biv = new BracketIndexVisitor();
				ctx.getChild(0).accept(biv);
				exVis1.computeExpression(biv.getNode(), this);
			}
			break;
		case 2:// double data for array with index
			// The array name is the text before the first '['. For example, "tab[i+1]" gives
			// "tab".
			String arrayName = ctx.getChild(0).getText()
					.substring(0, ctx.getChild(0).getText().indexOf("["));
			int index = ctx.getIndex();
			ExpressionValue value = ctx.getData();
			setArrayValue(arrayName, index, value);
			// Mirrors the scalar case. Global, unshadowed array writes are logged per element
			// under the name-index-N key.
			if (globalArrays.containsKey(arrayName) && (localArrays.peek() == null || !localArrays.peek().containsKey(arrayName))) {
				assignedVariables.put(arrayName + "-index-" + index, value);
			}
			break;
		default:
			System.err
					.println("More than one data count should not happen with an assignment");
			System.exit(-1);
			break;
		}
	}

	/**
	 * Two-step operand gathering. With no value yet, child 0 (the left operand) is evaluated; with
	 * one value, child 2 is evaluated. Child 1 is the operator. Re-queuing the node before
	 * evaluating means it waits beneath the operand's work and is visited again once that value is
	 * attached.
	 */
	private void visitBinaryNode(BinaryExpressionNode ctx) {
		if (ctx.getDataCount() == 0) {
			nodes.push(ctx);
			NumericalExpressionVisitor exVis = new NumericalExpressionVisitor();
			exVis.computeExpression(ctx.getChild(0), this);
		} else if (ctx.getDataCount() == 1) {
			nodes.push(ctx);
			NumericalExpressionVisitor exVis = new NumericalExpressionVisitor();
			exVis.computeExpression(ctx.getChild(2), this);
		} else {
			System.err
					.println("Should not treat more operand for this binary node");
			System.exit(-1);
		}
	}

	/**
	 * Same two-step gathering for logical operands, using BooleanExpressionVisitor. Both operands
	 * are always evaluated, so there is no short-circuit.
	 */
	private void visitBinaryLogicalNode(BinaryExpressionNode ctx) {
		if (ctx.getDataCount() == 0) {
			nodes.push(ctx);
			BooleanExpressionVisitor exVis = new BooleanExpressionVisitor();
			exVis.computeExpression(ctx.getChild(0), this);
		} else if (ctx.getDataCount() == 1) {
			nodes.push(ctx);
			BooleanExpressionVisitor exVis = new BooleanExpressionVisitor();
			exVis.computeExpression(ctx.getChild(2), this);
		} else {
			System.err
					.println("Should not treat more operand for this binary logical node");
			System.exit(-1);
		}
	}

	@Override
	public void visit(AdditionNode ctx) {
		if (ctx.getDataCount() < 2) {
			visitBinaryNode(ctx);
		} else if (ctx.getDataCount() == 2) {
			ExpressionValue exp1 = ctx.getExpression1();
			ExpressionValue exp2 = ctx.getExpression2();
			ExpressionValue newExpressionValue = null;
			if (!exp1.isSymbolic() && !exp2.isSymbolic()) {
				Number expressionValue = exp1.addition(exp2);
				newExpressionValue = new ExpressionValue(expressionValue);
			} else {
				newExpressionValue = symbolicTreatementForBinaryOp(exp1, exp2,
						"+");
			}
			nodes.peek().addData(newExpressionValue);
		} else {
			System.err
					.println("More than two data count should not happen with an addition");
			System.exit(-1);
		}
	}

	/**
	 * Builds a tree with op at the root and the two operands as children in order. A concrete
	 * operand becomes a boolean or number leaf. For example, x + 3 gives "+" with children x's
	 * tree and 3. When neither operand is symbolic the result is null, but every caller uses this
	 * only when at least one operand is symbolic.
	 */
	private ExpressionValue symbolicTreatementForBinaryOp(ExpressionValue exp1,
			ExpressionValue exp2, String op) {
		ExpressionValue newExpressionValue = null;
		if (exp1.isSymbolic() && !exp2.isSymbolic()) {
			TreeNode operator = new TreeNode(op);
			operator.addChild(exp1.getSymbolicValue());
			if (exp2.isBool()) {
				operator.addChild(new TreeNode(exp2.getBoolValue()));
			} else {
				operator.addChild(new TreeNode(exp2.getNumberValue()));
			}
			newExpressionValue = new ExpressionValue(operator);
		} else if (!exp1.isSymbolic() && exp2.isSymbolic()) {
			TreeNode operator = new TreeNode(op);
			if (exp1.isBool()) {
				operator.addChild(new TreeNode(exp1.getBoolValue()));
			} else {
				operator.addChild(new TreeNode(exp1.getNumberValue()));
			}
			operator.addChild(exp2.getSymbolicValue());
			newExpressionValue = new ExpressionValue(operator);
		} else if (exp1.isSymbolic() && exp2.isSymbolic()) {
			TreeNode operator = new TreeNode(op);
			operator.addChild(exp1.getSymbolicValue());
			operator.addChild(exp2.getSymbolicValue());
			newExpressionValue = new ExpressionValue(operator);
		}
		return newExpressionValue;
	}

	@Override
	public void visit(SubstractionNode ctx) {
		if (ctx.getDataCount() < 2) {
			visitBinaryNode(ctx);
		} else if (ctx.getDataCount() == 2) {
			ExpressionValue exp1 = ctx.getExpression1();
			ExpressionValue exp2 = ctx.getExpression2();
			ExpressionValue newExpressionValue = null;
			if (!exp1.isSymbolic() && !exp2.isSymbolic()) {
				Number expressionValue = exp1.substraction(exp2);
				newExpressionValue = new ExpressionValue(expressionValue);
			} else {
				newExpressionValue = symbolicTreatementForBinaryOp(exp1, exp2,
						"-");
			}
			nodes.peek().addData(newExpressionValue);
		} else {
			System.err
					.println("More than two data count should not happen with a substraction");
			System.exit(-1);
		}
	}

	@Override
	public void visit(MultiplicationNode ctx) {
		if (ctx.getDataCount() < 2) {
			visitBinaryNode(ctx);
		} else if (ctx.getDataCount() == 2) {
			ExpressionValue exp1 = ctx.getExpression1();
			ExpressionValue exp2 = ctx.getExpression2();
			ExpressionValue newExpressionValue = null;
			if (!exp1.isSymbolic() && !exp2.isSymbolic()) {
				Number expressionValue = exp1.multiplication(exp2);
				newExpressionValue = new ExpressionValue(expressionValue);
			} else {
				newExpressionValue = symbolicTreatementForBinaryOp(exp1, exp2,
						"*");
			}
			nodes.peek().addData(newExpressionValue);
		} else {
			System.err
					.println("More than two data count should not happen with a multiplication");
			System.exit(-1);
		}
	}

	@Override
	public void visit(DivisionNode ctx) {
		if (ctx.getDataCount() < 2) {
			visitBinaryNode(ctx);
		} else if (ctx.getDataCount() == 2) {
			ExpressionValue exp1 = ctx.getExpression1();
			ExpressionValue exp2 = ctx.getExpression2();
			ExpressionValue newExpressionValue = null;
			if (!exp1.isSymbolic() && !exp2.isSymbolic()) {
				Number expressionValue = exp1.division(exp2);
				newExpressionValue = new ExpressionValue(expressionValue);
			} else {
				if (!exp1.isFloat() && !exp2.isFloat()) {
					newExpressionValue = symbolicTreatementForBinaryOp(exp1,
							exp2, "div");
				} else {
					newExpressionValue = symbolicTreatementForBinaryOp(exp1,
							exp2, "/");
				}

			}
			nodes.peek().addData(newExpressionValue);
		} else {
			System.err
					.println("More than two data count should not happen with a multiplication");
			System.exit(-1);
		}
	}

	@Override
	public void visit(ModuloNode ctx) {
		if (ctx.getDataCount() < 2) {
			visitBinaryNode(ctx);
		} else if (ctx.getDataCount() == 2) {
			ExpressionValue exp1 = ctx.getExpression1();
			ExpressionValue exp2 = ctx.getExpression2();
			ExpressionValue newExpressionValue = null;
			if (!exp1.isSymbolic() && !exp2.isSymbolic()) {
				Number expressionValue = exp1.modulo(exp2);
				newExpressionValue = new ExpressionValue(expressionValue);
			} else {
				newExpressionValue = symbolicTreatementForBinaryOp(exp1, exp2,
						"mod");
			}
			nodes.peek().addData(newExpressionValue);
		} else {
			System.err
					.println("More than two data count should not happen with a modulo expression");
			System.exit(-1);
		}
	}

	/**
	 * The operand is child 1, since child 0 is the operator token. ReturnNode also uses this path,
	 * where child 1 is the returned expression.
	 */
	private void visitUnaryNode(UnaryExpressionNode ctx) {
		if (ctx.getDataCount() == 0) {
			nodes.push(ctx);
			NumericalExpressionVisitor exVis = new NumericalExpressionVisitor();
			exVis.computeExpression(ctx.getChild(1), this);
		} else {
			System.err
					.println("Should not treat more operand for this binary node");
			System.exit(-1);
		}
	}

	/**
	 * Same as visitUnaryNode, but the operand is evaluated as a boolean expression.
	 */
	private void visitLogicalUnaryNode(UnaryExpressionNode ctx) {
		if (ctx.getDataCount() == 0) {
			nodes.push(ctx);
			BooleanExpressionVisitor exVis = new BooleanExpressionVisitor();
			exVis.computeExpression(ctx.getChild(1), this);
		} else {
			System.err
					.println("Should not treat more operand for this binary node");
			System.exit(-1);
		}
	}

	@Override
	public void visit(UnaryNode ctx) {
		if (ctx.getDataCount() < 1) {
			if (ctx.getChild(0).getText().compareTo("-") == 0) {
				visitUnaryNode(ctx);
			} else if (ctx.getChild(0).getText().compareTo("!") == 0) {
				visitLogicalUnaryNode(ctx);
			}
		} else if (ctx.getDataCount() == 1) {
			ExpressionValue newExpressionValue = null;
			if (ctx.getChild(0).getText().compareTo("-") == 0) {
				ExpressionValue exp = ctx.getExpressionValue();
				if (!exp.isSymbolic()) {
					Number expressionValue = exp.unaryMinus();
					newExpressionValue = new ExpressionValue(expressionValue);
				} else {
					TreeNode minus = new TreeNode("-");
					minus.addChild(new TreeNode(0));
					minus.addChild(exp.getSymbolicValue());
					newExpressionValue = new ExpressionValue(minus);
				}
				nodes.peek().addData(newExpressionValue);
			}
			if (ctx.getChild(0).getText().compareTo("!") == 0) {
				ExpressionValue exp = ctx.getExpressionValue();
				if (!exp.isSymbolic()) {
					boolean expressionValue = !exp.getBoolValue();
					newExpressionValue = new ExpressionValue(expressionValue);
				} else {
					TreeNode not = new TreeNode("not");
					not.addChild(exp.getSymbolicValue());
					newExpressionValue = new ExpressionValue(not);
				}
				nodes.peek().addData(newExpressionValue);
			}
		} else {
			System.err
					.println("More than one data count should not happen with a unary expression");
			System.exit(-1);
		}
	}

	@Override
	public void visit(ArrayCallNode ctx) {
		if (ctx.getDataCount() < 1) {
			nodes.push(ctx);
			NumericalExpressionVisitor exVis = new NumericalExpressionVisitor();
			exVis.computeExpression(ctx.getChild(2), this);
		} else if (ctx.getDataCount() == 1) {
			ExpressionValue newExpressionValue = null;
			String arrayName = ctx.getChild(0).getText();
			ExpressionValue expVal = ctx.getExpressionValue();

			int index = -1;
			if (expVal.isInteger()) {
				index = expVal.getNumberValue().intValue();
			}
			newExpressionValue = getArrayValue(arrayName, index);

			nodes.peek().addData(newExpressionValue);
		} else {
			System.err
					.println("More than one data count should not happen with a unary expression");
			System.exit(-1);
		}
	}

	@Override
	public void visit(ReturnNode ctx) {
		if (ctx.getChildCount() == 2) {
			// return; with nothing following
			InterpretableNode pt;
			while (!nodes.isEmpty()) {
				pt = nodes.pop();
				if (pt instanceof ExitFunctionNode) {
					nodes.push(pt);
					return;
				}
			}
			return;
		}
		if (ctx.getDataCount() < 1) {
			visitUnaryNode(ctx);

		} else if (ctx.getDataCount() == 1) {
			// remove instructions for function (all instructions from the
			// function call to the return) until the ExitFunctionNode
			// representing the function node.
			InterpretableNode pt;
			while (!nodes.isEmpty()) {
				pt = nodes.pop();
				if (pt instanceof ExitFunctionNode) {
					nodes.push(pt);
					pt.addData(ctx.getExpressionValue());
					return;
				}
			}
			return;
		} else {
			System.err
					.println("More than one data count should not happen with a return expression");
			System.exit(-1);
		}
	}

	@Override
	public void visit(BoolEqualNode ctx) {
		if (ctx.getDataCount() < 2) {
			visitBinaryNode(ctx);
		} else if (ctx.getDataCount() == 2) {
			ExpressionValue exp1 = ctx.getExpression1();
			ExpressionValue exp2 = ctx.getExpression2();
			ExpressionValue newExpressionValue = null;
			if (!exp1.isSymbolic() && !exp2.isSymbolic()) {
				boolean expressionValue = exp1.getNumberValue().doubleValue() == exp2
						.getNumberValue().doubleValue();
				newExpressionValue = new ExpressionValue(expressionValue);
			} else {
				newExpressionValue = symbolicTreatementForBinaryOp(exp1, exp2,
						"=");
			}
			nodes.peek().addData(newExpressionValue);
		} else {
			System.err
					.println("More than two data count should not happen with a modulo expression");
			System.exit(-1);
		}
	}

	@Override
	public void visit(BoolGreaterOrEqualNode ctx) {
		if (ctx.getDataCount() < 2) {
			visitBinaryNode(ctx);
		} else if (ctx.getDataCount() == 2) {
			ExpressionValue exp1 = ctx.getExpression1();
			ExpressionValue exp2 = ctx.getExpression2();
			ExpressionValue newExpressionValue = null;
			if (!exp1.isSymbolic() && !exp2.isSymbolic()) {
				boolean expressionValue = exp1.getNumberValue().doubleValue() >= exp2
						.getNumberValue().doubleValue();
				newExpressionValue = new ExpressionValue(expressionValue);
			} else {
				newExpressionValue = symbolicTreatementForBinaryOp(exp1, exp2,
						">=");
			}
			nodes.peek().addData(newExpressionValue);
		} else {
			System.err
					.println("More than two data count should not happen with a modulo expression");
			System.exit(-1);
		}
	}

	@Override
	public void visit(BoolGreaterNode ctx) {
		if (ctx.getDataCount() < 2) {
			visitBinaryNode(ctx);
		} else if (ctx.getDataCount() == 2) {
			ExpressionValue exp1 = ctx.getExpression1();
			ExpressionValue exp2 = ctx.getExpression2();
			ExpressionValue newExpressionValue = null;
			if (!exp1.isSymbolic() && !exp2.isSymbolic()) {
				boolean expressionValue = exp1.getNumberValue().doubleValue() > exp2
						.getNumberValue().doubleValue();
				newExpressionValue = new ExpressionValue(expressionValue);
			} else {
				newExpressionValue = symbolicTreatementForBinaryOp(exp1, exp2,
						">");
			}
			nodes.peek().addData(newExpressionValue);
		} else {
			System.err
					.println("More than two data count should not happen with a modulo expression");
			System.exit(-1);
		}
	}

	@Override
	public void visit(BoolLessNode ctx) {
		if (ctx.getDataCount() < 2) {
			visitBinaryNode(ctx);
		} else if (ctx.getDataCount() == 2) {
			ExpressionValue exp1 = ctx.getExpression1();
			ExpressionValue exp2 = ctx.getExpression2();
			ExpressionValue newExpressionValue = null;
			if (!exp1.isSymbolic() && !exp2.isSymbolic()) {
				boolean expressionValue = exp1.getNumberValue().doubleValue() < exp2
						.getNumberValue().doubleValue();
				newExpressionValue = new ExpressionValue(expressionValue);
			} else {
				newExpressionValue = symbolicTreatementForBinaryOp(exp1, exp2,
						"<");
			}
			nodes.peek().addData(newExpressionValue);
		} else {
			System.err
					.println("More than two data count should not happen with a modulo expression");
			System.exit(-1);
		}
	}

	@Override
	public void visit(BoolLessOrEqualNode ctx) {
		if (ctx.getDataCount() < 2) {
			visitBinaryNode(ctx);
		} else if (ctx.getDataCount() == 2) {
			ExpressionValue exp1 = ctx.getExpression1();
			ExpressionValue exp2 = ctx.getExpression2();
			ExpressionValue newExpressionValue = null;
			if (!exp1.isSymbolic() && !exp2.isSymbolic()) {
				boolean expressionValue = exp1.getNumberValue().doubleValue() <= exp2
						.getNumberValue().doubleValue();
				newExpressionValue = new ExpressionValue(expressionValue);
			} else {
				newExpressionValue = symbolicTreatementForBinaryOp(exp1, exp2,
						"<=");
			}
			nodes.peek().addData(newExpressionValue);
		} else {
			System.err
					.println("More than two data count should not happen with a modulo expression");
			System.exit(-1);
		}
	}

	@Override
	public void visit(BoolNotEqualNode ctx) {
		if (ctx.getDataCount() < 2) {
			visitBinaryNode(ctx);
		} else if (ctx.getDataCount() == 2) {
			ExpressionValue exp1 = ctx.getExpression1();
			ExpressionValue exp2 = ctx.getExpression2();
			ExpressionValue newExpressionValue = null;
			if (!exp1.isSymbolic() && !exp2.isSymbolic()) {
				boolean expressionValue = exp1.getNumberValue().doubleValue() != exp2
						.getNumberValue().doubleValue();
				newExpressionValue = new ExpressionValue(expressionValue);
			} else {
				newExpressionValue = symbolicTreatementForBinaryOp(exp1, exp2,
						"/=");
			}
			nodes.peek().addData(newExpressionValue);
		} else {
			System.err
					.println("More than two data count should not happen with a modulo expression");
			System.exit(-1);
		}
	}

	@Override
	public void visit(BoolOrNode ctx) {
		if (ctx.getDataCount() < 2) {
			visitBinaryLogicalNode(ctx);
		} else if (ctx.getDataCount() == 2) {
			ExpressionValue exp1 = ctx.getExpression1();
			ExpressionValue exp2 = ctx.getExpression2();
			ExpressionValue newExpressionValue = null;
			if (!exp1.isSymbolic() && !exp2.isSymbolic()) {
				boolean expressionValue = exp1.getBoolValue()
						|| exp2.getBoolValue();
				newExpressionValue = new ExpressionValue(expressionValue);
			} else {
				newExpressionValue = symbolicTreatementForBinaryOp(exp1, exp2,
						"or");
			}
			nodes.peek().addData(newExpressionValue);
		} else {
			System.err
					.println("More than two data count should not happen with a modulo expression");
			System.exit(-1);
		}
	}

	@Override
	public void visit(BoolAndNode ctx) {
		if (ctx.getDataCount() < 2) {
			visitBinaryLogicalNode(ctx);
		} else if (ctx.getDataCount() == 2) {
			ExpressionValue exp1 = ctx.getExpression1();
			ExpressionValue exp2 = ctx.getExpression2();
			ExpressionValue newExpressionValue = null;
			if (!exp1.isSymbolic() && !exp2.isSymbolic()) {
				boolean expressionValue = exp1.getBoolValue()
						&& exp2.getBoolValue();
				newExpressionValue = new ExpressionValue(expressionValue);
			} else {
				newExpressionValue = symbolicTreatementForBinaryOp(exp1, exp2,
						"and");
			}
			nodes.peek().addData(newExpressionValue);
		} else {
			System.err
					.println("More than two data count should not happen with a modulo expression");
			System.exit(-1);
		}
	}

	@Override
	public void visit(IfNode ctx) {
		if (ctx.getDataCount() == 0) {
			nodes.push(ctx);
			BooleanExpressionVisitor bev = new BooleanExpressionVisitor();
			bev.computeExpression(ctx.getChild(2), this);
		} else if (ctx.getDataCount() == 1) {
			ExpressionValue condition = ctx.getCondition();
			visitIfNode(condition, ctx);
		}

	}

	/**
	 * A null boolean ends the process with status -1. Only the chosen branch is pushed: child 4
	 * when true, and child 6 (the statement after else) when false and the node is long enough to
	 * have one.
	 */
	protected void visitIfNode(ExpressionValue conditionVal, IfNode ctx) {
		Boolean condition = conditionVal.getBoolValue();
		if (condition == null) {
			System.err
					.println("Do node condition is not boolean or is Symbolic in a concrete context.");
			System.exit(-1);
		}
		InstructionVisitor instVisitor = new InstructionVisitor();
		if (condition) {
			LinkedList<InterpretableNode> thenInstructionList = instVisitor
					.getParseTreeList(ctx.getChild(4));
			appendListToStack(thenInstructionList);
		} else {
			if(ctx.getChildCount() >= 6){
				LinkedList<InterpretableNode> elseInstructionList = instVisitor
						.getParseTreeList(ctx.getChild(6));
				appendListToStack(elseInstructionList);
			}
		}
	}

	@Override
	public void visit(WhileNode ctx) {
		if (ctx.getDataCount() == 0) {
			nodes.push(ctx);
			BooleanExpressionVisitor bev = new BooleanExpressionVisitor();
			bev.computeExpression(ctx.getChild(2), this);
		} else if (ctx.getDataCount() == 1) {
			ExpressionValue condition = ctx.getCondition();
			visitWhileNode(condition, ctx);
		}
	}

	/**
	 * When true, the loop node is pushed back with its condition cleared and the body is pushed
	 * above it. The body runs first, then the loop is visited with no data and re-tests. When
	 * false, the node is dropped, which ends the loop.
	 */
	protected void visitWhileNode(ExpressionValue conditionVal, WhileNode ctx) {
		Boolean condition = conditionVal.getBoolValue();
		if (condition == null) {
			System.err
					.println("While condition is not boolean or is Symbolic in a concrete context.");
			System.exit(-1);
		}
		InstructionVisitor instVisitor = new InstructionVisitor();
		if (condition) {
			nodes.push(ctx);
			ctx.clearCondition();
			LinkedList<InterpretableNode> thenInstructionList = instVisitor
					.getParseTreeList(ctx.getChild(4));
			appendListToStack(thenInstructionList);
		}
	}

	@Override
	public void visit(DoNode ctx) {
		InstructionVisitor instVisitor = new InstructionVisitor();
		if (!ctx.isExecuted()) {
			nodes.push(ctx);
			ctx.setExecuted();
			LinkedList<InterpretableNode> thenInstructionList = instVisitor
					.getParseTreeList(ctx.getChild(1));
			appendListToStack(thenInstructionList);
		} else if (ctx.getDataCount() == 0) {
			nodes.push(ctx);
			BooleanExpressionVisitor bev = new BooleanExpressionVisitor();
			bev.computeExpression(ctx.getChild(4), this);
		} else if (ctx.getDataCount() == 1) {
			ExpressionValue condition = ctx.getCondition();
			visitDoNode(condition, ctx);
		}
	}

	/**
	 * A null boolean ends the process with status -1. A true condition re-queues the node with its
	 * condition cleared. A false one drops the node.
	 */
	protected void visitDoNode(ExpressionValue condition, DoNode ctx) {

		Boolean conditionVal = condition.getBoolValue();
		if (conditionVal == null) {
			System.err
					.println("Do node condition is not boolean or is Symbolic in a concrete context.");
			System.exit(-1);
		}
		if (conditionVal) {
			nodes.push(ctx);
			ctx.clearCondition();
		}
	}

	@Override
	public void visit(ForNode ctx) {
		InstructionVisitor instVisitor = new InstructionVisitor();
		if (!ctx.isFirstPartExecuted()) {
			nodes.push(ctx);
			ctx.setFirstPartExecuted();
			LinkedList<InterpretableNode> thenInstructionList = instVisitor
					.getParseTreeList(ctx.getChild(2));
			appendListToStack(thenInstructionList);
		} else if (ctx.getDataCount() == 0) {
			nodes.push(ctx);
			BooleanExpressionVisitor bev = new BooleanExpressionVisitor();
			bev.computeExpression(ctx.getChild(4), this);
		} else if (ctx.getDataCount() == 1) {
			ExpressionValue condition = ctx.getCondition();
			visitForNode(condition, ctx);
		}
	}

	/**
	 * A null boolean ends the process with status -1. When true, the loop node is re-queued with
	 * its condition cleared, beneath the body and increment. When false, the node is dropped.
	 */
	protected void visitForNode(ExpressionValue conditionVal, ForNode ctx) {
		Boolean condition = conditionVal.getBoolValue();
		if (condition == null) {
			System.err
					.println("Do node condition is not boolean or is Symbolic in a concrete context.");
			System.exit(-1);
		}
		if (condition) {
			nodes.push(ctx);
			ctx.clearCondition();
			InstructionVisitor instVisitor = new InstructionVisitor();
			LinkedList<InterpretableNode> bodyInstructionList = instVisitor
					.getParseTreeList(ctx.getChild(8));
			LinkedList<InterpretableNode> incInstructionList = instVisitor
					.getParseTreeList(ctx.getChild(6));
			// Appending the increment after the body yields the order body, increment, then the
			// re-test of the loop node below them.
			for (InterpretableNode in : incInstructionList) {
				bodyInstructionList.addLast(in); // first body of the for then
													// increment
			}
			appendListToStack(bodyInstructionList);
		}
	}

	@Override
	public void visit(BreakNode ctx) {
		boolean foundBreak = false;
		// Search
		while (!nodes.isEmpty()) {
			InterpretableNode pt = nodes.pop();
			if (pt instanceof WhileNode || pt instanceof ForNode
					|| pt instanceof DoNode || pt instanceof SwitchNode) {
				foundBreak = true;
				break;
			}

		}
		if (!foundBreak) {

			System.err.println("No breakable statement found : Runtime Error");
		}
	}

	@Override
	public void visit(ContinueNode ctx) {
		boolean foundContinue = false;
		// Search
		while (!nodes.isEmpty()) {
			InterpretableNode pt = nodes.pop();
			if (pt instanceof WhileNode || pt instanceof ForNode
					|| pt instanceof DoNode) {
				foundContinue = true;
				nodes.push(pt);
				if (pt instanceof ForNode) {
					ForNode node = (ForNode) pt;
					InstructionVisitor instVisitor = new InstructionVisitor();
					LinkedList<InterpretableNode> ForIncrementInstrList = instVisitor
							.getParseTreeList(node.getChild(6));
					appendListToStack(ForIncrementInstrList);
				}
				break;
			}

		}
		if (!foundContinue) {

			System.err.println("No breakable statement found : Runtime Error");
		}
	}

	@Override
	public void visit(SwitchNode ctx) {
		if (!ctx.isFirstStepDone()) {// first visit
			CaseFetchVisitor cfv = new CaseFetchVisitor();
			ctx.getChild(4).accept(cfv);
			ParseTree defaultnode = cfv.getDefaultnode();

			List<ParseTree> casenodes = cfv.getCaseNodes();
			ctx.setCaseNodes(casenodes);
			ctx.setDefaultNode(defaultnode);
			ctx.setFirstStepDone();
			nodes.push(ctx);
		} else if (ctx.getDataCount() == 0) {// getting switch value
			nodes.push(ctx);
			NumericalExpressionVisitor nev = new NumericalExpressionVisitor();
			nev.computeExpression(ctx.getChild(2), this);
		} else {
			// Position n+1 means all cases and the default slot are done, so the node is dropped
			// and the switch ends.
			if (ctx.getCurrCase() == ctx.getCaseNodes().size() + 1) {
				return;
			}
			int currCase = ctx.getCurrCase();
			// The switch is re-queued before any body is pushed, so the body runs first and then
			// the switch resumes at the next position.
			ctx.advanceCase();
			nodes.push(ctx);
			InstructionVisitor instVisitor = new InstructionVisitor();
			if (currCase < ctx.getCaseNodes().size()) {
				// a case has been fulfilled
				if (ctx.isConditionVerified()) {
					LinkedList<InterpretableNode> caseInstuctionList = instVisitor
							.getParseTreeList(ctx.getCaseNodes().get(currCase)
									.getChild(3));
					appendListToStack(caseInstuctionList);
				} else {
					ConstanteVisitor cv = new ConstanteVisitor();
					Number caseConstante = cv.getExpressionValue(ctx
							.getCaseNodes().get(currCase).getChild(1), this);
					visitSwitchNode(caseConstante, ctx.getSwitchVariable(),
							ctx, currCase);
				}
			} else {
				// The default body (child 2) runs whenever position n is reached, whether or not
				// an earlier case matched.
				if (currCase == ctx.getCaseNodes().size()
						&& ctx.getDefaultNode() != null) {
					LinkedList<InterpretableNode> defaultInstuctionList = instVisitor
							.getParseTreeList(ctx.getDefaultNode().getChild(2));
					appendListToStack(defaultInstuctionList);
				}
			}
		}

	}

	/**
	 * The switch value and case constant are compared as ints, so a value of 2.7 matches case 2. A
	 * match pushes that case's body and sets the verified flag that turns on fall-through for the
	 * following cases.
	 */
	protected void visitSwitchNode(Number caseConstante,
			ExpressionValue SwitchVariable, SwitchNode ctx, int currCase) {
		Number SwitchVarVal = SwitchVariable.getNumberValue();
		if (SwitchVarVal == null) {
			System.err
					.println("Switch Var is not a number or is Symbolic in a concrete context.");
			System.exit(-1);
		}
		InstructionVisitor instVisitor = new InstructionVisitor();
		if (caseConstante.intValue() == SwitchVarVal.intValue()) {
			LinkedList<InterpretableNode> caseInstuctionList = instVisitor
					.getParseTreeList(ctx.getCaseNodes().get(currCase)
							.getChild(3));
			appendListToStack(caseInstuctionList);
			ctx.setConditionVerified();
		}
	}

	@Override
	public void visit(FunctionCallNode ctx) {
		if (!ctx.isPreliminaryVisitDone()) {
			ctx.setPreliminaryVisitDone();
			nodes.push(ctx);
			if (functionMap.containsKey(ctx.getChild(0).getText())) {
				ctx.setFunction(functionMap.get(ctx.getChild(0).getText()));
			} else {
				System.err.println("Undeclared function");
				System.exit(-1);
			}
			// make the list of nodes for arguments
			FunctionArgumentVisitor fav = new FunctionArgumentVisitor();
			ctx.getChild(2).accept(fav);
			ctx.setArgumentNodes(fav.getArguments());
			// test if the number of arguments is correct
			if (ctx.getFunction().getParametersCount() != ctx
					.GetArgumentCount()) {
				System.err.println("Wrong number of arguments");
				System.exit(-1);
			}

		} else {
			// matching with the number of arguments of the function
			if (ctx.getDataCount() < ctx.GetArgumentCount()) {
				nodes.push(ctx);
				// there is (yet another) other argument or expression to
				// evaluate before entering function
				NumericalExpressionVisitor exVis = new NumericalExpressionVisitor();
				// Arguments are evaluated while the caller's frame is still on top, so they see
				// the caller's locals.
				exVis.computeExpression(
						ctx.getArgumentNodes().get(ctx.getDataCount()), this);
			} else if (ctx.getDataCount() == ctx.GetArgumentCount()) {
				// permit to return and to be able to add the data to the
				// function call node
				nodes.push(new ExitFunctionNode(ctx.getChild(0).getText(), ctx
						.isSomethingToPush()));
				// now we enter the function
				InstructionVisitor instVisitor = new InstructionVisitor();
				LinkedList<InterpretableNode> FunctionInstrList = instVisitor
						.getParseTreeList(functionMap.get(
								ctx.getChild(0).getText()).getNode());
				appendListToStack(FunctionInstrList);
				// The callee frame is created only after all arguments are evaluated, so the
				// parameter bindings below land in the new frame.
				prepareLocalVariablesForNewFunction();
				// For each Parameter of the function, declare and set
				// variable, either scalar or array
				for (int i = 0; i < ctx.getFunction().getParametersCount(); i++) {
					Parameter p = ctx.getFunction().getParameters().get(i);

					if (p.isArray()) {
						// An array parameter is bound to the CycleArray carried by the argument's
						// value.
						CycleArray ca = ctx.getExpressionValue(i)
								.getArrayValue();
						defineLocalArray(p.getName(), ca);
					} else {
						// A scalar parameter is first declared with a zero of its type, then set.
						// A parameter type other than int or float therefore ends the process.
						declareVariable(p.getName(), p.getType(), false);
						setVariableValue(p.getName(),
								ctx.getExpressionValue(i));
					}
				}
			} else if (ctx.getDataCount() > ctx.GetArgumentCount()) {
				// A message is printed and the node is not re-queued, so the call produces nothing
				// further.
				System.err
						.println("Incorrect Number of arguments in calling function.");
			}
		}
	}

	@Override
	public void visit(ExitFunctionNode ctx) {
		// A return value is handed on only when the call was marked as needing one. It goes to the
		// node now on top, which is the expression or statement that contained the call. The
		// callee frame is then popped.
		if (ctx.getExpressionValue() != null && ctx.isSomethingToPush()) {
			nodes.peek().addData(ctx.getExpressionValue());
		}
		removeLocalVariablesOnExitingFunction();

	}

	@Override
	public void visit(DeclarationVariableNode ctx) {
		String type = ctx.getType();
		String varName = ctx.getVarName();
		declareVariable(varName, type, false);
	}

	@Override
	public void visit(DeclarationArrayNode ctx) {
		String type = ctx.getType();
		String arrayName = ctx.getArrayName();
		int size = ctx.getSize();

		declareArray(arrayName, type, size, false);
	}

	/**
	 * Only "int" (initialised to 0) and "float" (initialised to 0.0) are accepted. Any other type
	 * ends the process with status 1. The isGlobal flag chooses the global map or the current
	 * frame.
	 */
	private void declareVariable(String varName, String type, boolean isGlobal) {
		if ("int".equals(type)) {
			Integer var = new Integer(0);
			if (isGlobal) {
				defineGlobalVariable(varName, new ExpressionValue(var));
			} else {
				defineLocalVariable(varName, new ExpressionValue(var));
			}
		} else if ("float".equals(type)) {
			Float var = new Float(0);
			if (isGlobal) {
				defineGlobalVariable(varName, new ExpressionValue(var));
			} else {
				defineLocalVariable(varName, new ExpressionValue(var));
			}
		} else {
			System.err.println("Unkwnown type: " + type);
			System.exit(1);
		}
	}

	/**
	 * Every slot gets its own zero value of the element type. An unknown type ends the process
	 * with status 1 before anything is defined.
	 */
	private void declareArray(String arrayName, String type, int size,
			boolean isGlobal) {
		CycleArray array = new CycleArray(arrayName, size);
		if ("int".equals(type)) {
			for (int i = 0; i < array.getSize(); i++) {
				array.getValues()[i] = new ExpressionValue(Integer.valueOf(0));
			}
		} else if ("float".equals(type)) {
			for (int i = 0; i < array.getSize(); i++) {
				array.getValues()[i] = new ExpressionValue(Float.valueOf(0.0f));
			}
		} else {
			System.err.println("Unkwnown type: " + type);
			System.exit(1);
		}

		if (isGlobal) {
			defineGlobalArray(arrayName, array);
		} else {
			defineLocalArray(arrayName, array);
		}
	}

	/**
	 * Called by interpreteFile before main runs, so globals exist when main's frame is pushed.
	 */
	protected void parseGlobalVariable(DeclarationVariableNode ctx) {
		String type = ctx.getType();
		String varName = ctx.getVarName();
		declareVariable(varName, type, true);
	}

	/**
	 * Global counterpart of visit(DeclarationArrayNode).
	 */
	protected void parseGlobalArray(DeclarationArrayNode ctx) {
		String type = ctx.getType();
		String arrayName = ctx.getArrayName();
		int size = ctx.getSize();
		declareArray(arrayName, type, size, true);
	}

	/**
	 * Prints only when debug output is enabled and the shared DisplayLock is not yet done.
	 * Printing is serialised on that singleton, the same monitor display uses.
	 */
	protected void displayDebug(String text) {
		if (displayDebugInfo) {
			if (!DisplayLock.getInstance().isDone()) {
				synchronized (DisplayLock.getInstance()) {
					System.out.println(text);
				}
			}
		}
	}

	/**
	 * Always prints, whatever the debug flag or the lock's done state, while holding the
	 * DisplayLock monitor.
	 */
	protected void display(String text) {
		synchronized (DisplayLock.getInstance()) {
			System.out.println(text);
		}
	}

	/**
	 * This and the following getters return the live objects, not copies. Changing them changes
	 * this interpreter's state directly.
	 */
	public Deque<InterpretableNode> getNodes() {
		return nodes;
	}

	public Map<String, ExpressionValue> getGlobalVariables() {
		return globalVariables;
	}

	public Deque<HashMap<String, ExpressionValue>> getLocalVariables() {
		return localVariables;
	}

	public void setFunctionMap(Map<String, Function> functionMap) {
		this.functionMap = functionMap;
	}

	public Map<String, Function> getFunctionMap() {
		return functionMap;
	}

	public Map<String, Integer> getSymbolicVarCounters() {
		return symbolicVarCounters;
	}

	/**
	 * Grows by one entry per executed node for the life of the interpreter and is never cleared
	 * here.
	 */
	public List<InterpretableNode> getHistory() {
		return history;
	}

	public Map<String, CycleArray> getGlobalArrays() {
		return globalArrays;
	}

	public Deque<HashMap<String, CycleArray>> getLocalArrays() {
		return localArrays;
	}

	/**
	 * Holds only unshadowed global writes made by assignments. Zero-initialisation from
	 * declarations is not included.
	 */
	public Map<String, ExpressionValue> getAssignedVariables() {
		return assignedVariables;
	}

}
