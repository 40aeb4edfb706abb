package crim.analyzer.parser;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.TerminalNode;

/** This class provides an empty implementation of {@link CListener},
 * which can be extended to create a listener which only needs to handle a subset
 * of the available methods.
 */
public class CBaseListener implements CListener {
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterBuiltInOffsetOf(@NotNull CParser.BuiltInOffsetOfContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitBuiltInOffsetOf(@NotNull CParser.BuiltInOffsetOfContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterDeclarator(@NotNull CParser.DeclaratorContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitDeclarator(@NotNull CParser.DeclaratorContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterBuiltInVaArg(@NotNull CParser.BuiltInVaArgContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitBuiltInVaArg(@NotNull CParser.BuiltInVaArgContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterFor(@NotNull CParser.ForContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitFor(@NotNull CParser.ForContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterExpressionStatement(@NotNull CParser.ExpressionStatementContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitExpressionStatement(@NotNull CParser.ExpressionStatementContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterDesignation(@NotNull CParser.DesignationContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitDesignation(@NotNull CParser.DesignationContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterNestedParenthesesBlock(@NotNull CParser.NestedParenthesesBlockContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitNestedParenthesesBlock(@NotNull CParser.NestedParenthesesBlockContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterDesignator(@NotNull CParser.DesignatorContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitDesignator(@NotNull CParser.DesignatorContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterBreak(@NotNull CParser.BreakContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitBreak(@NotNull CParser.BreakContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterTypeQualifierList(@NotNull CParser.TypeQualifierListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitTypeQualifierList(@NotNull CParser.TypeQualifierListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterEqualExpression(@NotNull CParser.EqualExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitEqualExpression(@NotNull CParser.EqualExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterFunctionSpeci(@NotNull CParser.FunctionSpeciContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitFunctionSpeci(@NotNull CParser.FunctionSpeciContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterExtension__(@NotNull CParser.Extension__Context ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitExtension__(@NotNull CParser.Extension__Context ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterParameterList(@NotNull CParser.ParameterListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitParameterList(@NotNull CParser.ParameterListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterDeclarationList(@NotNull CParser.DeclarationListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitDeclarationList(@NotNull CParser.DeclarationListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterModuloExpression(@NotNull CParser.ModuloExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitModuloExpression(@NotNull CParser.ModuloExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterAlignofExpr(@NotNull CParser.AlignofExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitAlignofExpr(@NotNull CParser.AlignofExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterLogicalAndExpr(@NotNull CParser.LogicalAndExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitLogicalAndExpr(@NotNull CParser.LogicalAndExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterTypeof(@NotNull CParser.TypeofContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitTypeof(@NotNull CParser.TypeofContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterMultiplyExpression(@NotNull CParser.MultiplyExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitMultiplyExpression(@NotNull CParser.MultiplyExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterArrayCallExpr(@NotNull CParser.ArrayCallExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitArrayCallExpr(@NotNull CParser.ArrayCallExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterGenericSelection(@NotNull CParser.GenericSelectionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitGenericSelection(@NotNull CParser.GenericSelectionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterUnaryExpr(@NotNull CParser.UnaryExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitUnaryExpr(@NotNull CParser.UnaryExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterAlignmentSpecifier(@NotNull CParser.AlignmentSpecifierContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitAlignmentSpecifier(@NotNull CParser.AlignmentSpecifierContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterTypeQuali(@NotNull CParser.TypeQualiContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitTypeQuali(@NotNull CParser.TypeQualiContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterUnaryOperator(@NotNull CParser.UnaryOperatorContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitUnaryOperator(@NotNull CParser.UnaryOperatorContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterExclusiveOrExpression(@NotNull CParser.ExclusiveOrExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitExclusiveOrExpression(@NotNull CParser.ExclusiveOrExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterFunctionDefinition(@NotNull CParser.FunctionDefinitionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitFunctionDefinition(@NotNull CParser.FunctionDefinitionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterOrExpr(@NotNull CParser.OrExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitOrExpr(@NotNull CParser.OrExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterConstantExpression(@NotNull CParser.ConstantExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitConstantExpression(@NotNull CParser.ConstantExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterStorageSpeci(@NotNull CParser.StorageSpeciContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitStorageSpeci(@NotNull CParser.StorageSpeciContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterStructDeclarationList(@NotNull CParser.StructDeclarationListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitStructDeclarationList(@NotNull CParser.StructDeclarationListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterConstantType(@NotNull CParser.ConstantTypeContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitConstantType(@NotNull CParser.ConstantTypeContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterInitializerList(@NotNull CParser.InitializerListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitInitializerList(@NotNull CParser.InitializerListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterPointer(@NotNull CParser.PointerContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitPointer(@NotNull CParser.PointerContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterDeclarationSpecifiers(@NotNull CParser.DeclarationSpecifiersContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitDeclarationSpecifiers(@NotNull CParser.DeclarationSpecifiersContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterParenthésisDeclarator(@NotNull CParser.ParenthésisDeclaratorContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitParenthésisDeclarator(@NotNull CParser.ParenthésisDeclaratorContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterDeclaratorDecl(@NotNull CParser.DeclaratorDeclContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitDeclaratorDecl(@NotNull CParser.DeclaratorDeclContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterStaticAssertDeclaration(@NotNull CParser.StaticAssertDeclarationContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitStaticAssertDeclaration(@NotNull CParser.StaticAssertDeclarationContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterRelationExpr(@NotNull CParser.RelationExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitRelationExpr(@NotNull CParser.RelationExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterGreaterOrEqualExpression(@NotNull CParser.GreaterOrEqualExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitGreaterOrEqualExpression(@NotNull CParser.GreaterOrEqualExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterGccAttributeSpecifier(@NotNull CParser.GccAttributeSpecifierContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitGccAttributeSpecifier(@NotNull CParser.GccAttributeSpecifierContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterGoto(@NotNull CParser.GotoContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitGoto(@NotNull CParser.GotoContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterSwitch(@NotNull CParser.SwitchContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitSwitch(@NotNull CParser.SwitchContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterLessExpression(@NotNull CParser.LessExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitLessExpression(@NotNull CParser.LessExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterConditionalExpression(@NotNull CParser.ConditionalExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitConditionalExpression(@NotNull CParser.ConditionalExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterAndExpression(@NotNull CParser.AndExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitAndExpression(@NotNull CParser.AndExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterStructOrUnionSpecifier(@NotNull CParser.StructOrUnionSpecifierContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitStructOrUnionSpecifier(@NotNull CParser.StructOrUnionSpecifierContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterShiftExpr(@NotNull CParser.ShiftExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitShiftExpr(@NotNull CParser.ShiftExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterAndExpr(@NotNull CParser.AndExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitAndExpr(@NotNull CParser.AndExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterDo(@NotNull CParser.DoContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitDo(@NotNull CParser.DoContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterGccDeclaratorExtension(@NotNull CParser.GccDeclaratorExtensionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitGccDeclaratorExtension(@NotNull CParser.GccDeclaratorExtensionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterGccAttributeList(@NotNull CParser.GccAttributeListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitGccAttributeList(@NotNull CParser.GccAttributeListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterEnumeratorList(@NotNull CParser.EnumeratorListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitEnumeratorList(@NotNull CParser.EnumeratorListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterGotoUnary(@NotNull CParser.GotoUnaryContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitGotoUnary(@NotNull CParser.GotoUnaryContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterCompoundStatement(@NotNull CParser.CompoundStatementContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitCompoundStatement(@NotNull CParser.CompoundStatementContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterDeclareAndInitialize(@NotNull CParser.DeclareAndInitializeContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitDeclareAndInitialize(@NotNull CParser.DeclareAndInitializeContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterReturn(@NotNull CParser.ReturnContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitReturn(@NotNull CParser.ReturnContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterBlockItem(@NotNull CParser.BlockItemContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitBlockItem(@NotNull CParser.BlockItemContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterPlusExpression(@NotNull CParser.PlusExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitPlusExpression(@NotNull CParser.PlusExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterTypeName(@NotNull CParser.TypeNameContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitTypeName(@NotNull CParser.TypeNameContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterGenericAssocList(@NotNull CParser.GenericAssocListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitGenericAssocList(@NotNull CParser.GenericAssocListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterInclusiveOrExpression(@NotNull CParser.InclusiveOrExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitInclusiveOrExpression(@NotNull CParser.InclusiveOrExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterNotEqualExpression(@NotNull CParser.NotEqualExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitNotEqualExpression(@NotNull CParser.NotEqualExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterFunctionDeclarator(@NotNull CParser.FunctionDeclaratorContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitFunctionDeclarator(@NotNull CParser.FunctionDeclaratorContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterCastExpression(@NotNull CParser.CastExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitCastExpression(@NotNull CParser.CastExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterCondExpr(@NotNull CParser.CondExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitCondExpr(@NotNull CParser.CondExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterSizeOfUnaryExpr(@NotNull CParser.SizeOfUnaryExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitSizeOfUnaryExpr(@NotNull CParser.SizeOfUnaryExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterString(@NotNull CParser.StringContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitString(@NotNull CParser.StringContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterSpecifierQualifierList(@NotNull CParser.SpecifierQualifierListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitSpecifierQualifierList(@NotNull CParser.SpecifierQualifierListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterExternalDeclaration(@NotNull CParser.ExternalDeclarationContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitExternalDeclaration(@NotNull CParser.ExternalDeclarationContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterInitializer(@NotNull CParser.InitializerContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitInitializer(@NotNull CParser.InitializerContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterInitDeclaratorList(@NotNull CParser.InitDeclaratorListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitInitDeclaratorList(@NotNull CParser.InitDeclaratorListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterAssignmentExpr(@NotNull CParser.AssignmentExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitAssignmentExpr(@NotNull CParser.AssignmentExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterExpression(@NotNull CParser.ExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitExpression(@NotNull CParser.ExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterExtension2(@NotNull CParser.Extension2Context ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitExtension2(@NotNull CParser.Extension2Context ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterExtension1(@NotNull CParser.Extension1Context ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitExtension1(@NotNull CParser.Extension1Context ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterParameterDeclaration(@NotNull CParser.ParameterDeclarationContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitParameterDeclaration(@NotNull CParser.ParameterDeclarationContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterMyCastExpression(@NotNull CParser.MyCastExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitMyCastExpression(@NotNull CParser.MyCastExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterInclusiveOrExpr(@NotNull CParser.InclusiveOrExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitInclusiveOrExpr(@NotNull CParser.InclusiveOrExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterParameterTypeList(@NotNull CParser.ParameterTypeListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitParameterTypeList(@NotNull CParser.ParameterTypeListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterMyMultiplicationExpression(@NotNull CParser.MyMultiplicationExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitMyMultiplicationExpression(@NotNull CParser.MyMultiplicationExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterStructOrUnion(@NotNull CParser.StructOrUnionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitStructOrUnion(@NotNull CParser.StructOrUnionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterStorageClassSpecifier(@NotNull CParser.StorageClassSpecifierContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitStorageClassSpecifier(@NotNull CParser.StorageClassSpecifierContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterPointerCallExpr(@NotNull CParser.PointerCallExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitPointerCallExpr(@NotNull CParser.PointerCallExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterStructDeclarator(@NotNull CParser.StructDeclaratorContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitStructDeclarator(@NotNull CParser.StructDeclaratorContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterEnumerator(@NotNull CParser.EnumeratorContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitEnumerator(@NotNull CParser.EnumeratorContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterShiftExpression(@NotNull CParser.ShiftExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitShiftExpression(@NotNull CParser.ShiftExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterBlockItemList(@NotNull CParser.BlockItemListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitBlockItemList(@NotNull CParser.BlockItemListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterTypedefNameSpeci(@NotNull CParser.TypedefNameSpeciContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitTypedefNameSpeci(@NotNull CParser.TypedefNameSpeciContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterTypedefName(@NotNull CParser.TypedefNameContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitTypedefName(@NotNull CParser.TypedefNameContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterFunctionCallExpr(@NotNull CParser.FunctionCallExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitFunctionCallExpr(@NotNull CParser.FunctionCallExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterGenericSelectionExpr(@NotNull CParser.GenericSelectionExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitGenericSelectionExpr(@NotNull CParser.GenericSelectionExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterDesignatorList(@NotNull CParser.DesignatorListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitDesignatorList(@NotNull CParser.DesignatorListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterFor_alt(@NotNull CParser.For_altContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitFor_alt(@NotNull CParser.For_altContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterFunctionDeclarator2(@NotNull CParser.FunctionDeclarator2Context ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitFunctionDeclarator2(@NotNull CParser.FunctionDeclarator2Context ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterStatement(@NotNull CParser.StatementContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitStatement(@NotNull CParser.StatementContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterGenericAssociation(@NotNull CParser.GenericAssociationContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitGenericAssociation(@NotNull CParser.GenericAssociationContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterGreaterExpression(@NotNull CParser.GreaterExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitGreaterExpression(@NotNull CParser.GreaterExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterDefault(@NotNull CParser.DefaultContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitDefault(@NotNull CParser.DefaultContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterArgument(@NotNull CParser.ArgumentContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitArgument(@NotNull CParser.ArgumentContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterTypeSpeci(@NotNull CParser.TypeSpeciContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitTypeSpeci(@NotNull CParser.TypeSpeciContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterMinusExpression(@NotNull CParser.MinusExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitMinusExpression(@NotNull CParser.MinusExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterCase(@NotNull CParser.CaseContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitCase(@NotNull CParser.CaseContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterPrimExpr(@NotNull CParser.PrimExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitPrimExpr(@NotNull CParser.PrimExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterLessOrEqualExpression(@NotNull CParser.LessOrEqualExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitLessOrEqualExpression(@NotNull CParser.LessOrEqualExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterIdentifier(@NotNull CParser.IdentifierContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitIdentifier(@NotNull CParser.IdentifierContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterStructDeclaration(@NotNull CParser.StructDeclarationContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitStructDeclaration(@NotNull CParser.StructDeclarationContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterEnumSpecifier(@NotNull CParser.EnumSpecifierContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitEnumSpecifier(@NotNull CParser.EnumSpecifierContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterAssignmentOperator(@NotNull CParser.AssignmentOperatorContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitAssignmentOperator(@NotNull CParser.AssignmentOperatorContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterSizeOfTypeExpr(@NotNull CParser.SizeOfTypeExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitSizeOfTypeExpr(@NotNull CParser.SizeOfTypeExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterDeclarationSpecifiers2(@NotNull CParser.DeclarationSpecifiers2Context ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitDeclarationSpecifiers2(@NotNull CParser.DeclarationSpecifiers2Context ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterAtomicTypeSpecifier(@NotNull CParser.AtomicTypeSpecifierContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitAtomicTypeSpecifier(@NotNull CParser.AtomicTypeSpecifierContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterCompilationUnit(@NotNull CParser.CompilationUnitContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitCompilationUnit(@NotNull CParser.CompilationUnitContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterLblstatement(@NotNull CParser.LblstatementContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitLblstatement(@NotNull CParser.LblstatementContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterDirectAbstractDeclarator(@NotNull CParser.DirectAbstractDeclaratorContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitDirectAbstractDeclarator(@NotNull CParser.DirectAbstractDeclaratorContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterIdentifierList(@NotNull CParser.IdentifierListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitIdentifierList(@NotNull CParser.IdentifierListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterExpr(@NotNull CParser.ExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitExpr(@NotNull CParser.ExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterPostfixExpr(@NotNull CParser.PostfixExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitPostfixExpr(@NotNull CParser.PostfixExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterAtomicTypeSpeci(@NotNull CParser.AtomicTypeSpeciContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitAtomicTypeSpeci(@NotNull CParser.AtomicTypeSpeciContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterWhile(@NotNull CParser.WhileContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitWhile(@NotNull CParser.WhileContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterTranslationUnit(@NotNull CParser.TranslationUnitContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitTranslationUnit(@NotNull CParser.TranslationUnitContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterBracketDeclarator1(@NotNull CParser.BracketDeclarator1Context ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitBracketDeclarator1(@NotNull CParser.BracketDeclarator1Context ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterPostPlusPlusExpr(@NotNull CParser.PostPlusPlusExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitPostPlusPlusExpr(@NotNull CParser.PostPlusPlusExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterBracketDeclarator2(@NotNull CParser.BracketDeclarator2Context ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitBracketDeclarator2(@NotNull CParser.BracketDeclarator2Context ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterBracketDeclarator3(@NotNull CParser.BracketDeclarator3Context ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitBracketDeclarator3(@NotNull CParser.BracketDeclarator3Context ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterBracketDeclarator4(@NotNull CParser.BracketDeclarator4Context ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitBracketDeclarator4(@NotNull CParser.BracketDeclarator4Context ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterAlignmentSpeci(@NotNull CParser.AlignmentSpeciContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitAlignmentSpeci(@NotNull CParser.AlignmentSpeciContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterIf(@NotNull CParser.IfContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitIf(@NotNull CParser.IfContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterEnumerationConstant(@NotNull CParser.EnumerationConstantContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitEnumerationConstant(@NotNull CParser.EnumerationConstantContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterGccAttribute(@NotNull CParser.GccAttributeContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitGccAttribute(@NotNull CParser.GccAttributeContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterListOfArgument(@NotNull CParser.ListOfArgumentContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitListOfArgument(@NotNull CParser.ListOfArgumentContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterTypeQualifier(@NotNull CParser.TypeQualifierContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitTypeQualifier(@NotNull CParser.TypeQualifierContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterStaticAssert(@NotNull CParser.StaticAssertContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitStaticAssert(@NotNull CParser.StaticAssertContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterDivisionExpression(@NotNull CParser.DivisionExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitDivisionExpression(@NotNull CParser.DivisionExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterStructCallExpr(@NotNull CParser.StructCallExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitStructCallExpr(@NotNull CParser.StructCallExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterIdDeclarator(@NotNull CParser.IdDeclaratorContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitIdDeclarator(@NotNull CParser.IdDeclaratorContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterTypeInit1(@NotNull CParser.TypeInit1Context ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitTypeInit1(@NotNull CParser.TypeInit1Context ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterConstant(@NotNull CParser.ConstantContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitConstant(@NotNull CParser.ConstantContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterPlusPlusExpr(@NotNull CParser.PlusPlusExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitPlusPlusExpr(@NotNull CParser.PlusPlusExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterStrucOrUnionSpeci(@NotNull CParser.StrucOrUnionSpeciContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitStrucOrUnionSpeci(@NotNull CParser.StrucOrUnionSpeciContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterAbstractDeclarator(@NotNull CParser.AbstractDeclaratorContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitAbstractDeclarator(@NotNull CParser.AbstractDeclaratorContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterDeclarationExpr(@NotNull CParser.DeclarationExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitDeclarationExpr(@NotNull CParser.DeclarationExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterTypeInit2(@NotNull CParser.TypeInit2Context ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitTypeInit2(@NotNull CParser.TypeInit2Context ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterFunctionSpecifier(@NotNull CParser.FunctionSpecifierContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitFunctionSpecifier(@NotNull CParser.FunctionSpecifierContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterStructDeclaratorList(@NotNull CParser.StructDeclaratorListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitStructDeclaratorList(@NotNull CParser.StructDeclaratorListContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterAddressGCCExpr(@NotNull CParser.AddressGCCExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitAddressGCCExpr(@NotNull CParser.AddressGCCExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterContinue(@NotNull CParser.ContinueContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitContinue(@NotNull CParser.ContinueContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterCompoundExpression(@NotNull CParser.CompoundExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitCompoundExpression(@NotNull CParser.CompoundExpressionContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterMinusMinusExpr(@NotNull CParser.MinusMinusExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitMinusMinusExpr(@NotNull CParser.MinusMinusExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterPostMinusMinusExpr(@NotNull CParser.PostMinusMinusExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitPostMinusMinusExpr(@NotNull CParser.PostMinusMinusExprContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterEnumSpeci(@NotNull CParser.EnumSpeciContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitEnumSpeci(@NotNull CParser.EnumSpeciContext ctx) { }

	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void enterEveryRule(@NotNull ParserRuleContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void exitEveryRule(@NotNull ParserRuleContext ctx) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void visitTerminal(@NotNull TerminalNode node) { }
	/** {@inheritDoc}
	 *
	 * <p>The default implementation does nothing.</p>
	 */
	@Override public void visitErrorNode(@NotNull ErrorNode node) { }
}
